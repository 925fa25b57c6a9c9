/*
 * Reads only the Uri's path part; decodeFile returns null when nothing there can be decoded.
 */
package creative.photo.frames.glass.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Decodes a picture from a file path given as a Uri.
 */
public class BitmapLoader {

    public static Bitmap loadBitmap(Uri uri) {
        return BitmapFactory.decodeFile(uri.getPath());
    }
}
