// Stand-in for the image-task library's com.standlib.imagetasklib.bitmaputils.ImageUriUtils:
// removes the content row behind an image Uri (e.g. an unused camera MediaStore entry).
package com.standlib.imagetasklib.bitmaputils;

import android.content.Context;
import android.net.Uri;

public final class ImageUriUtils {

    private ImageUriUtils() {
    }

    public static void deleteImageUri(Context context, Uri uri) {
        context.getContentResolver().delete(uri, null, null);
    }
}
