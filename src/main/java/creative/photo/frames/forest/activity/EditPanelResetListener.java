/*
 * Clears the photo selection in EditActivity and closes the editing panels.
 */
package creative.photo.frames.forest.activity;

class EditPanelResetListener implements android.view.View.OnClickListener {
    final EditActivity activity;

    EditPanelResetListener(EditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.view.View view) {
        // Cleared first, so that later shape taps ask the user to select an image again.
        activity.isImageSelected = false;
        // An open opacity panel is replaced by the navigation menu before hideAllControls runs.
        if (activity.opacityLayout.getVisibility() == android.view.View.VISIBLE) {
            activity.opacityLayout.setVisibility(android.view.View.GONE);
            activity.navigationMenu.setVisibility(android.view.View.VISIBLE);
        }
        activity.hideAllControls();
    }
}
