// Stand-in for the image-task library's com.standlib.imagetasklib.bitmaputils.MessageUtils: shows
// a short message to the user as a toast.
package com.standlib.imagetasklib.bitmaputils;

import android.content.Context;
import android.widget.Toast;

public final class MessageUtils {

    private MessageUtils() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int messageResId) {
        Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
    }
}
