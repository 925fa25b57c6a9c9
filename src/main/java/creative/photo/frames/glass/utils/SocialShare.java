/*
 * Each public method sends an ACTION_VIEW intent for one fixed page, started from the given
 * activity, and the system picks the app that handles it, such as a browser.
 */
package creative.photo.frames.glass.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the social network pages from the settings screen in a viewer app.
 */
public class SocialShare {
    static final String FACEBOOK_URL = "https://www.facebook.com/";
    static final String TWITTER_URL = "https://twitter.com/";
    static final String WHATSAPP_URL = "https://www.whatsapp.com/";
    static final String INSTAGRAM_URL = "https://www.instagram.com/";

    public static void openFacebook(Activity activity) {
        openPage(activity, FACEBOOK_URL);
    }

    public static void openTwitter(Activity activity) {
        openPage(activity, TWITTER_URL);
    }

    public static void openWhatsapp(Activity activity) {
        openPage(activity, WHATSAPP_URL);
    }

    public static void openInstagram(Activity activity) {
        openPage(activity, INSTAGRAM_URL);
    }

    /**
     * When no installed app can handle the intent, startActivity throws ActivityNotFoundException
     * to the caller.
     */
    private static void openPage(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
