package creative.photo.frames.forest.activity;

/**
 * Same steps as EditPanelToggleListener: deselect the image, hide the opacity panel, show
 * navigation, then refresh stickers.
 */
class EditPanelResetListener implements android.view.View.OnClickListener {
    final EditActivity activity;

    EditPanelResetListener(EditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.view.View view) {
        activity.isImageSelected = false;
        if (activity.opacityLayout.getVisibility() == 0) {
            activity.opacityLayout.setVisibility(8);
            activity.navigationMenu.setVisibility(0);
        }
        activity.hideAllControls();
    }
}
