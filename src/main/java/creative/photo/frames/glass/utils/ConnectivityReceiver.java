/*
 * Asks ConnectivityManager, obtained from the application object rather than from a caller's
 * context, for the active network. No network at all counts as disconnected, and so does one that
 * exists but is not connected.
 */
package creative.photo.frames.glass.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AppController;

/**
 * Tells whether the device has a network connection, through the application's context.
 */
public class ConnectivityReceiver {

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
