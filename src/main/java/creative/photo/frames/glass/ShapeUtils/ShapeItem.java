/*
 * Plain holder for one photo's editing state: the id of its view, the view it is drawn on, its
 * bitmaps and the index of its mask. Every field is set and read through its own accessor with no
 * checks, so a null bitmap or view is stored as given.
 */
package creative.photo.frames.glass.ShapeUtils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A photo added to the editor. id is the id of its ShapeView; bitmap is the unmasked photo that
 * masks and effects start from; maskIndex picks its mask; imageView is the view it is drawn on.
 */
public class ShapeItem {
    private int id;
    private ImageView imageView;
    private Bitmap bitmap;
    private Bitmap originalBitmap;
    private Bitmap maskedBitmap;
    /**
     * Starts at 0 until setMaskIndex is called.
     */
    private int maskIndex;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public void setMaskedBitmap(Bitmap maskedBitmap) {
        this.maskedBitmap = maskedBitmap;
    }

    public int getMaskIndex() {
        return maskIndex;
    }

    public void setMaskIndex(int maskIndex) {
        this.maskIndex = maskIndex;
    }
}
