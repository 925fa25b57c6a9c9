package creative.photo.frames.forest.activity;

/**
 * Clears the image selection, swaps the opacity panel back for the navigation menu if it is
 * showing, then refreshes stickers.
 */
class EditPanelToggleListener implements android.view.View.OnClickListener {
    final EditActivity activity;

    EditPanelToggleListener(EditActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.view.View view) {
        activity.isImageSelected = false;
        // 0 is View.VISIBLE and 8 is View.GONE, so the two panels swap places.
        if (activity.opacityLayout.getVisibility() == 0) {
            activity.opacityLayout.setVisibility(8);
            activity.navigationMenu.setVisibility(0);
        }
        activity.hideAllControls();
    }
}
