package creative.photo.frames.glass.activity;

import android.view.View;

import creative.photo.frames.glass.ShapeUtils.ShapeItem;
import creative.photo.frames.glass.utils.AppData;

class EditShapeClickListener implements View.OnClickListener {
    final EditActivity activity;
    EditShapeClickListener(EditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Set before the lookup, so it stays true even when no shape matches.
        activity.isImageSelected = true;
        activity.clearSelections();
        // Leaves an open opacity panel and returns to the navigation menu.
        if (activity.opacityLayout.getVisibility() == View.VISIBLE) {
            activity.opacityLayout.setVisibility(View.GONE);
            activity.navMenuLayout.setVisibility(View.VISIBLE);
        }
        // Find the shape whose id matches the clicked view
        for (int i = 0; i < AppData.shapeItems.size(); i++) {
            // There is no break, so if several shapes share the id, the last match sets the bitmap
            // and mask index.
            if (AppData.shapeItems.get(i).getId() == v.getId()) {
                int id = v.getId();
                activity.setSelectedEffect(id);
                ShapeItem shapeItem = AppData.shapeItems.get(i);
                activity.sourceBitmap = shapeItem.getBitmap();
                activity.pendingIndex = shapeItem.getMaskIndex();
            }
        }
    }
}
