package creative.photo.frames.forest.activity;

import com.lyrebirdstudio.lyrebirdlibrary.OnEffectPositionListener;

/**
 * Only stores the position reported by the effect fragment in editActivity.effectPosition;
 * nothing is redrawn here.
 */
class EffectResultListener implements OnEffectPositionListener {

    final EditActivity editActivity;

    EffectResultListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onEffectPositionChanged(int effPos) {
        editActivity.effectPosition = effPos;
    }
}
