/*
 * Selects a shape when its view is tapped. It marks an image as selected, hides the controls and
 * the opacity panel, then finds the shape item whose id matches the view and makes that item's
 * bitmap and mask index current.
 */
package creative.photo.frames.forest.activity;

import android.view.View;

import creative.photo.frames.glass.ShapeUtils.ShapeItem;
import creative.photo.frames.glass.utils.AppData;

class ShapeSelectListener implements View.OnClickListener {

    final EditActivity activity;

    ShapeSelectListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isImageSelected = true;
        activity.hideAllControls();

        if (activity.opacityLayout.getVisibility() == View.VISIBLE) {
            activity.opacityLayout.setVisibility(View.GONE);
            activity.navigationMenu.setVisibility(View.VISIBLE);
        }

        // Every item is checked without stopping, so if ids repeat, the last match wins; if none
        // match, the active index and bitmap keep their earlier values.
        for (int i = 0; i < AppData.shapeItems.size(); i++) {
            if (AppData.shapeItems.get(i).getId() == view.getId()) {
                int viewId = view.getId();
                activity.setActiveIndex(viewId);
                ShapeItem shapeItem = AppData.shapeItems.get(i);
                activity.currentBitmap = shapeItem.getBitmap();

                activity.pendingIndex = shapeItem.getMaskIndex();
            }
        }
    }
}
