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
        // If the opacity panel is showing, it and the navigation menu swap places.
        if (activity.opacityLayout.getVisibility() == android.view.View.VISIBLE) {
            activity.opacityLayout.setVisibility(android.view.View.GONE);
            activity.navigationMenu.setVisibility(android.view.View.VISIBLE);
        }
        activity.hideAllControls();
    }
}
