/*
 * Applies the tapped mask shape to the photo selected in EditActivity. The tap is refused with a
 * toast when editLayout has only one child or no image is selected. Otherwise the
 * AppData.shapeItems entry whose id equals getActiveIndex gets the new mask index, is re-masked
 * with applyFrameMask and is redrawn with its previous alpha. An OutOfMemoryError during masking
 * is caught and printed.
 */
package creative.photo.frames.forest.activity;

import creative.photo.frames.glass.ShapeUtils.ShapeItem;
import creative.photo.frames.glass.utils.AppData;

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
            } else if (!adapter.activity.isImageSelected) {
                android.widget.Toast.makeText(adapter.activity.getApplicationContext(), "Please Tap to Select Image", android.widget.Toast.LENGTH_SHORT).show();
            } else if (activeIndex != -1) {
                for (int i = 0; i < AppData.shapeItems.size(); i++) {
                    if (AppData.shapeItems.get(i).getId() == activeIndex) {
                        ShapeItem shapeItem = AppData.shapeItems.get(i);
                        // The mask index comes from the holder's current adapter position, read at
                        // tap time.
                        AppData.shapeItems.get(i).setMaskIndex(holder.getAdapterPosition());
                        // shapeItem is the entry just updated, so getMaskIndex already returns the
                        // new position.
                        android.graphics.Bitmap bitmap = adapter.activity.applyFrameMask(shapeItem.getMaskIndex(), shapeItem.getBitmap());
                        android.widget.ImageView imageView = shapeItem.getImageView();
                        // The photo keeps its own alpha (0 to 255); the shared opacity seek bar may
                        // last have served a sticker.
                        int alpha = ((android.graphics.drawable.BitmapDrawable) imageView.getBackground()).getPaint().getAlpha();
                        imageView.setBackground(null);
                        imageView.setBackground(new android.graphics.drawable.BitmapDrawable(adapter.activity.getResources(), bitmap));
                        imageView.getBackground().setAlpha(alpha);
                        // After re-masking, any overlay and resizedBitmap the activity holds are
                        // cleared together.
                        if (adapter.activity.overlay != null) {
                            adapter.activity.overlay = null;
                            adapter.activity.resizedBitmap = null;
                        }
                    }
                }
            }
        } catch (OutOfMemoryError e) { e.printStackTrace(); }
    }
}
