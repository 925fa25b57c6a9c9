/*
 * Records the effect slider's progress in the editor's pendingIndex field without redrawing
 * anything.
 */
package creative.photo.frames.glass.activity;

class IntensityListener implements com.lyrebirdstudio.lyrebirdlibrary.OnEffectPositionListener {
    final EditActivity editActivity;

    IntensityListener(EditActivity editActivity){
        this.editActivity=editActivity;
    }


    @Override
    public void onEffectPositionChanged(int progress) {
        editActivity.pendingIndex = progress;
    }
}
