/*
 * Applies the chosen effect to the photo of the currently selected shape in the editor. It reads
 * and writes EditActivity's fields directly. The shape item whose id equals getSelectedEffect()
 * gets a fresh copy of sourceBitmap with the effect applied, and that bitmap is stored in the
 * shared AppData.shapeItems list. The shape is then redrawn through buildMaskedBitmap and keeps
 * its previous opacity.
 */
package creative.photo.frames.glass.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.Toast;

import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;

import creative.photo.frames.glass.ShapeUtils.ShapeItem;
import creative.photo.frames.glass.utils.AppData;

class EffectSelectionListener implements com.lyrebirdstudio.lyrebirdlibrary.OnEffectSelectedListener {
    final   EditActivity editActivity;

    EffectSelectionListener(EditActivity editActivity){
        this.editActivity=editActivity;
    }

    @Override
    public void onEffectSelected(int position) {
        int selectedItem = editActivity.getSelectedEffect();

        // The guards run in order and each stops with a toast: first a layout holding only one
        // child, then no image selected.
        if (editActivity.editLayout.getChildCount() == 1) {

            Toast.makeText(editActivity.getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();

        } else if (!editActivity.isImageSelected) {

            Toast.makeText(editActivity.getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
        } else {

            if (selectedItem != -1) {

                for (int i = 0; i < AppData.shapeItems.size(); i++) {

                    // Every shape item whose id equals the selected value is processed, because
                    // the loop does not stop at the first match.
                    if (AppData.shapeItems.get(i).getId() == selectedItem) {

                        ShapeItem item = AppData.shapeItems.get(i);

                        // Each effect starts from a new mutable copy of sourceBitmap, so effects
                        // replace each other instead of stacking; when editedBitmap is null, no
                        // copy is made.
                        if (editActivity.editedBitmap != null)
                            editActivity.editedBitmap = editActivity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

                        // Positions above 33 skip applyEffect and store the bitmap unchanged.
                        if (position <= 33)
                            EffectFragment.applyEffect(position, editActivity.editedBitmap);

                        AppData.shapeItems.get(i).setBitmap(editActivity.editedBitmap);

                        // The bitmap just stored on the item is masked with the item's own mask
                        // index, so the effect shows only inside that shape's outline.
                        editActivity.originalBitmap = editActivity.buildMaskedBitmap(item.getMaskIndex(), item.getBitmap());
                        BitmapDrawable drawable = new BitmapDrawable(editActivity.getResources(), editActivity.originalBitmap);
                        ImageView imageView = item.getImageView();
                        // The photo keeps its own alpha (0 to 255); the shared opacity seek bar
                        // may last have served a sticker.
                        int alpha = ((BitmapDrawable) imageView.getBackground()).getPaint().getAlpha();
                        imageView.setBackground(null);
                        imageView.setBackground(drawable);
                        imageView.getBackground().setAlpha(alpha);
                        imageView.invalidate();
                        // Only these fields are cleared; the drawable set above still holds the
                        // masked bitmap, so the view keeps showing it.
                        if (editActivity.originalBitmap != null) editActivity.originalBitmap = editActivity.maskedBitmap = editActivity.maskBitmap = null;
                    }
                }
            }
        }
    }
}
