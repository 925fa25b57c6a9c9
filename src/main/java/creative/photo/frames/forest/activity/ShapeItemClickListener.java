package creative.photo.frames.forest.activity;

import creative.photo.frames.forest.ShapeUtils.ShapeItem;
import creative.photo.frames.forest.utils.AppState;

/**
 * Applies the tapped shape to the selected image. It checks first that editLayout has more than
 * one child and that an image is selected.
 */
class ShapeItemClickListener implements android.view.View.OnClickListener {
    final ShapeGalleryAdapter adapter;
    final ShapeViewHolder holder;

    ShapeItemClickListener(ShapeGalleryAdapter adapter, ShapeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(android.view.View view) {
        try {
            int activeIndex = adapter.activity.getActiveIndex();
            if (adapter.activity.editLayout.getChildCount() == 1) {
                android.widget.Toast.makeText(adapter.activity.getApplicationContext(), "Please Add More Shape", android.widget.Toast.LENGTH_SHORT).show();
            } else if (!adapter.activity.imageSelected) {
                android.widget.Toast.makeText(adapter.activity.getApplicationContext(), "Please Tap to Select Image", android.widget.Toast.LENGTH_SHORT).show();
            } else if (activeIndex != -1) {
                // Items are matched by id against the active index, not by list position, and
                // every matching item is updated.
                for (int i = 0; i < AppState.shapeItems.size(); i++) {
                    if (AppState.shapeItems.get(i).getId() == activeIndex) {
                        ShapeItem shapeItem = AppState.shapeItems.get(i);
                        AppState.shapeItems.get(i).setPosition(holder.f());
                        int width = shapeItem.getWidth();
                        int height = shapeItem.getHeight();
                        android.graphics.Bitmap bitmap = adapter.activity.createShapeBitmap(width, height);
                        android.widget.ImageView imageView = shapeItem.getImageView();
                        imageView.setBackground(null);
                        imageView.setBackground(new android.graphics.drawable.BitmapDrawable(adapter.activity.getResources(), bitmap));
                        // setAlpha takes 0 to 255, so the opacity seek bar's progress must stay in
                        // that range.
                        imageView.getBackground().setAlpha(adapter.activity.opacitySeekBar.getProgress());
                        // A new shape drops the cached mask and frame bitmaps.
                        if (adapter.activity.maskBitmap != null) {
                            adapter.activity.maskBitmap = null;
                            adapter.activity.frameBitmap = null;
                        }
                    }
                }
            }
        } catch (OutOfMemoryError e) { e.printStackTrace(); }
    }
}
