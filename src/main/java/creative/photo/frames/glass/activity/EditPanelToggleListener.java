/*
 * Runs the same steps as the reset listener: drops the image selection flag, replaces a visible
 * opacity panel with the navigation menu, and calls clearSelections.
 */
package creative.photo.frames.glass.activity;

import android.view.View;

class EditPanelToggleListener implements View.OnClickListener {
    final EditActivity editActivity;
    EditPanelToggleListener(EditActivity a){
        editActivity=a;
    }
    @Override
    public void onClick(View v) {
        editActivity.isImageSelected=false;
        if (editActivity.opacityLayout.getVisibility()==View.VISIBLE){
            editActivity.opacityLayout.setVisibility(View.GONE);
            editActivity.navMenuLayout.setVisibility(View.VISIBLE);
        }
        editActivity.clearSelections();
    }
}
