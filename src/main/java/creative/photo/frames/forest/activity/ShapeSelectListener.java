package creative.photo.frames.forest.activity;

import android.view.View;

import creative.photo.frames.forest.ShapeUtils.ShapeItem;
import creative.photo.frames.forest.utils.AppState;

class ShapeSelectListener implements View.OnClickListener {

    final EditActivity activity;

    ShapeSelectListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shapeSelected = true;
        activity.refreshStickerState();

        // An open opacity panel is closed and the navigation menu restored before switching shape.
        if (activity.opacityLayout.getVisibility() == View.VISIBLE) {
            activity.opacityLayout.setVisibility(View.GONE);
            activity.navigationMenu.setVisibility(View.VISIBLE);
        }

        // The loop has no break, so if several items share the view id, the last match sets the
        // bitmap and pending index.
        for (int i = 0; i < AppState.shapeItems.size(); i++) {
            if (AppState.shapeItems.get(i).getId() == view.getId()) {
                int viewId = view.getId();
                activity.setActiveIndex(viewId);
                ShapeItem shapeItem = AppState.shapeItems.get(i);
                activity.currentBitmap = shapeItem.getBitmap();

                activity.pendingIndex = shapeItem.getIndex();
            }
        }
    }
}
