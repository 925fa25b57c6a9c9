/*
 * Each method builds one ACTION_VIEW intent on a market: URI and starts it from the given
 * activity; rateApp just passes the caller's own package name to openAppPage.
 */
package creative.photo.frames.forest.MitUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Store pages: this app's page to rate it, the page of a promoted app that was tapped, and a
 * store search for more of this maker's apps. Counting the tap is the caller's ads manager's job.
 */
public class AdClickLogger {
    static final String STORE_DETAILS_URL = "market://details?id=";
    static final String STORE_MORE_APPS_URL = "market://search?q=creative.photo.frames";

    public static void rateApp(Activity activity) {
        openAppPage(activity, activity.getPackageName());
    }

    public static void openMoreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_MORE_APPS_URL)));
    }

    public static void openAppPage(Activity activity, String packageName) {
        // Needs an installed app that handles the market scheme; otherwise startActivity throws
        // ActivityNotFoundException to the caller.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_DETAILS_URL + packageName)));
    }
}
