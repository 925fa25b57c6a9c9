package creative.photo.frames.glass.activity;

import android.view.View;

import creative.photo.frames.glass.ShapeUtils.ShapeItem;
import creative.photo.frames.glass.utils.AppData;

class EditShapeClickListener implements View.OnClickListener {
    final EditActivity activity;
    EditShapeClickListener(EditActivity activity1) {
        activity = activity1;
    }
    @Override
    public void onClick(View v) {
        // Set before the lookup, so it stays true even when no shape matches.
        activity.shapeSelected = true;
        activity.hidePanels();
        // Leaves an open submenu and returns to the main menu.
        if (activity.subMenuLayout.getVisibility() == View.VISIBLE) {
            activity.subMenuLayout.setVisibility(View.GONE);
            activity.mainMenuLayout.setVisibility(View.VISIBLE);
        }
        // Find the shape whose id matches the clicked view
        for (int i = 0; i < AppData.shapes.size(); i++) {
            // There is no break, so if several shapes share the id, the last match sets the mask
            // and frame.
            if (AppData.shapes.get(i).getId() == v.getId()) {
                int id = v.getId();
                activity.applyShape(id);
                ShapeItem file = AppData.shapes.get(i);
                activity.currentMask = file.getMask();
                activity.currentFrame = file.getFrame();
            }
        }
    }
}
