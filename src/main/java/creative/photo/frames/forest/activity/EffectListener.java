/*
 * Applies the effect picked in the effect fragment to the photo of the active shape and redraws
 * that shape. It reads and writes EditActivity fields directly: currentBitmap is copied into
 * editableBitmap, the effect is applied in place, the result is stored on the matching AppData
 * shape item, masked through applyFrameMask and set as the background of the shape's view. Work
 * starts only when the layout holds more than one child, an image has been selected and the active
 * index is not -1; otherwise a toast is shown or nothing happens.
 */
package creative.photo.frames.forest.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.Toast;

import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;
import com.lyrebirdstudio.lyrebirdlibrary.OnEffectSelectedListener;

import creative.photo.frames.glass.ShapeUtils.ShapeItem;
import creative.photo.frames.glass.utils.AppData;

class EffectListener implements OnEffectSelectedListener {

    final EditActivity editActivity;

    EffectListener(EditActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onEffectSelected(int effectIndex) {
        // A value of -1 is treated as no active shape and leaves everything unchanged.
        int selectedShapeId = editActivity.getActiveIndex();

        if (editActivity.editLayout.getChildCount() == 1) {
            Toast.makeText(editActivity.getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
        } else {
            if (!editActivity.isImageSelected) {
                Toast.makeText(editActivity.getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
            } else {
                if (selectedShapeId != -1) {
                    // Every shape item whose id equals the active index is processed; the loop
                    // does not stop at the first match.
                    for (int i = 0; i < AppData.shapeItems.size(); i++) {
                        if (AppData.shapeItems.get(i).getId() == selectedShapeId) {
                            ShapeItem shapeItem = AppData.shapeItems.get(i);

                            // When editableBitmap is already set, it is replaced by a fresh
                            // mutable ARGB_8888 copy of currentBitmap, so a new effect starts from
                            // that bitmap rather than stacking on the previous one.
                            if (editActivity.editableBitmap != null) {
                                editActivity.editableBitmap = editActivity.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            }

                            // Indices 0 to 33 run an effect; a larger index leaves the bitmap as
                            // copied, so the shape is redrawn without any effect.
                            if (effectIndex <= 33) {
                                EffectFragment.applyEffect(effectIndex, editActivity.editableBitmap);
                            }

                            AppData.shapeItems.get(i).setBitmap(editActivity.editableBitmap);
                            editActivity.dialogBitmap = editActivity.applyFrameMask(shapeItem.getMaskIndex(), shapeItem.getBitmap());
                            BitmapDrawable drawable = new BitmapDrawable(editActivity.getResources(), editActivity.dialogBitmap);
                            ImageView view = shapeItem.getImageView();
                            // The photo keeps its own alpha (0 to 255); the shared opacity seek
                            // bar may last have served a sticker.
                            int alpha = ((BitmapDrawable) view.getBackground()).getPaint().getAlpha();
                            view.setBackground(null);
                            view.setBackground(drawable);
                            view.getBackground().setAlpha(alpha);
                            view.invalidate();
                            // The new drawable keeps its own reference to the masked bitmap, so
                            // clearing these fields only drops the activity's references.
                            if (editActivity.dialogBitmap != null) {
                                editActivity.dialogBitmap = null;
                                editActivity.overlay = null;
                                editActivity.resizedBitmap = null;
                            }
                        }
                    }
                }
            }
        }
    }
}
