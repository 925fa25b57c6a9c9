/*
 * Decodes drawable resources at a reduced size and renders views into ARGB_8888 bitmaps, next to
 * static data shared by all callers: app package names, font file names, shape lists and one
 * cached bitmap. decodeSampledBitmap reads only the image bounds, passes them to
 * calculateInSampleSize, then decodes with the chosen factor. Both view-capture methods size the
 * bitmap from the view's current width and height, so the views must already be laid out.
 */
package creative.photo.frames.fathersday.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import creative.photo.frames.fathersday.ShapeUtils.Shape;
import creative.photo.frames.fathersday.ShapeUtils.ShapeStyle;

import java.util.ArrayList;

public class BitmapHelper {
    /**
     * Package names of the apps these constants are named for.
     */
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String HIKE_PACKAGE = "com.bsb.hike";
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    /**
     * Font file names in a fixed order; the fourth uses an upper-case extension.
     */
    public static String[] fontFileNames = {"style1.ttf", "style2.ttf", "style3.ttf", "style4.TTF", "style5.ttf", "style6.ttf",
            "style7.ttf", "style8.ttf", "style9.ttf", "style10.ttf", "style11.ttf", "style12.ttf", "style13.ttf",
            "style14.ttf", "style15.ttf"};
    /**
     * Static, mutable lists that any caller can change; this class only declares them.
     */
    public static ArrayList<Shape> loadedShapes = new ArrayList<>();
    public static ArrayList<ShapeStyle> shapeStyles = new ArrayList<>();
    public static Bitmap cachedBitmap = null;

    public static Bitmap decodeSampledBitmap(Resources r, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills outWidth and outHeight without allocating pixels, so even a large
        // image costs little memory here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(r, resId, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(r, resId, options);
    }

    /**
     * Returns the smaller of the rounded height and width ratios. For example, 2000x1000 against
     * 500x500 gives 4 and 2, so the result is 2. A small ratio can round to 0, which BitmapFactory
     * treats as 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // An image already within both limits keeps factor 1.
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.round(((float) height) / ((float) reqHeight));
            int widthSample = Math.round(((float) width) / ((float) reqWidth));
            if (inSampleSize >= widthSample) {
                inSampleSize = widthSample;
            }
        }
        return inSampleSize;
    }

    /**
     * The bitmap takes base's size only. overlay is drawn second, on top, from the same top-left
     * corner, and anything outside base's bounds is cut off. Returns null if creation fails, for
     * example when base is not yet laid out and has width 0, or when memory runs out. A failure
     * during drawing returns a partly drawn bitmap.
     */
    public static Bitmap createBitmapFromViews(View base, View overlay) {
        Bitmap imgbitmap = null;

        try {
            imgbitmap = Bitmap.createBitmap(base.getWidth(),
                    base.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(imgbitmap);
            base.draw(c);
            overlay.draw(c);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return imgbitmap;
    }

    /**
     * Like createBitmapFromViews with a single view, this returns null when the view has zero size
     * or memory runs out.
     */
    public static Bitmap captureView(View view) {
        Bitmap returnedBitmap = null;
        try {
            returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            view.draw(canvas);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return returnedBitmap;
    }
}
