/*
 * Deselects the current image on the edit screen: clears the selection flag, swaps an open opacity
 * panel back to the navigation menu, then calls clearSelections.
 */
package creative.photo.frames.glass.activity;

import android.view.View;

class EditPanelResetListener implements View.OnClickListener {
    final EditActivity editActivity;
    EditPanelResetListener(EditActivity a){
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
