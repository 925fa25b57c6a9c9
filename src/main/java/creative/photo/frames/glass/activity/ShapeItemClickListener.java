/*
 * Applies the tapped shape as a mask to the selected photo on the edit screen. It stops with a
 * toast when the canvas holds exactly one child or no image is selected, then finds each shape
 * item whose id matches the selected effect and redraws its view with the masked bitmap. An
 * OutOfMemoryError during masking is printed and the click is abandoned.
 */
package creative.photo.frames.glass.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import creative.photo.frames.glass.ShapeUtils.ShapeItem;
import creative.photo.frames.glass.utils.AppData;

class ShapeItemClickListener implements View.OnClickListener {
    final ShapeGalleryAdapter adapter;
    final ShapeViewHolder holder;
    ShapeItemClickListener(ShapeGalleryAdapter a,ShapeViewHolder h){
        adapter=a;
        holder=h;
    }
    @Override
    public void onClick(View v) {
        try {
            int sId = adapter.editActivity.getSelectedEffect();
            // Exactly one child in editLayout triggers the add-more-shape message; zero or several
            // go on to the next check.
            if (adapter.editActivity.editLayout.getChildCount()==1){
                Toast.makeText(adapter.editActivity.getApplicationContext(),"Please Add More Shape", Toast.LENGTH_SHORT).show();
            } else {
                if (!adapter.editActivity.isImageSelected){
                    Toast.makeText(adapter.editActivity.getApplicationContext(),"Please Tap to Select Image", Toast.LENGTH_SHORT).show();
                } else if (sId != -1) {
                    for (int i=0; i<AppData.shapeItems.size(); i++){
                        if (AppData.shapeItems.get(i).getId()==sId){
                            ShapeItem item=AppData.shapeItems.get(i);
                            // getAdapterPosition gives the row as the list stands now, not as it
                            // was when the listener was created.
                            AppData.shapeItems.get(i).setMaskIndex(holder.getAdapterPosition());
                            Bitmap mask = adapter.editActivity.buildMaskedBitmap(item.getMaskIndex(),item.getBitmap());
                            ImageView destinationView=item.getImageView();
                            // The photo keeps its own alpha (0 to 255); the shared opacity seek
                            // bar may last have served a sticker.
                            int alpha=((BitmapDrawable)destinationView.getBackground()).getPaint().getAlpha();
                            destinationView.setBackground(null);
                            destinationView.setBackground(new BitmapDrawable(adapter.editActivity.getResources(),mask));
                            destinationView.getBackground().setAlpha(alpha);
                            // Drops the activity's references to the previous mask bitmaps after
                            // use.
                            if (adapter.editActivity.maskedBitmap!=null){
                                adapter.editActivity.maskedBitmap =null;
                                adapter.editActivity.maskBitmap =null;
                            }
                        }
                    }
                }
            }
        }
        catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }
}
