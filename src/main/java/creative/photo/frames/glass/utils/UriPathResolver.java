/*
 * Looks up only content-scheme Uris: it queries the resolver for the DATA column and returns the
 * first row's value. With no rows the input string comes back unchanged, and the finally block
 * closes the cursor in every case.
 */
package creative.photo.frames.glass.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a content Uri into the file path MediaStore keeps for it. Anything else is already a
 * path and comes back as given.
 */
public class UriPathResolver {

    public static String resolvePath(Context context, String path) {
        Uri uri = Uri.parse(path);
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return path;
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return path;
        } finally {
            cursor.close();
        }
    }
}
