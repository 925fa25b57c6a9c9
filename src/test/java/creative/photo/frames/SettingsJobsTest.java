/*
 * Runs the settings screen of each app copy under Robolectric, once per copy row, reaching it the
 * way a user does: build the home activity, click its settings button, then build the settings
 * activity from the intent that click started. openSettings also starts the ads server through
 * JobTestSupport and registers a Volley listener that records the body of every finished getad.php
 * request, so tests can check what the settings screen asked for. Link tests read back the
 * ACTION_VIEW intent each click starts. The recommended-list test waits for the adapter to fill
 * and then for the server's click count to rise.
 */
package creative.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import adsserver.AdsServer;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdItem;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AppController;
import creative.photo.frames.holi.R;

/**
 * Settings, in both copies: opened from the home screen's settings button.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * The name pattern puts the copy label in each test's name, and each row feeds the constructor
     * its label, home class and settings class.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> copies() {
        return Arrays.asList(new Object[][]{
                {"glass", creative.photo.frames.glass.activity.MainActivity.class, creative.photo.frames.glass.activity.SettingsActivity.class},
                {"forest", creative.photo.frames.forest.activity.MainActivity.class, creative.photo.frames.forest.activity.SettingsActivity.class}});
    }

    /**
     * Button ids in the same order as the expected URLs in linksOpenStorePrivacyAndSocialPages;
     * the two arrays are matched by index, so reordering one without the other breaks that test.
     */
    private static final int[] LINKS = {R.id.btn_ratenowST, R.id.btn_moreappsST, R.id.btn_privacyST,
            R.id.btn_facebookST, R.id.btn_twitterST, R.id.btn_whatsappST, R.id.btn_instagramST};

    private final Class<? extends Activity> home;
    private final Class<? extends Activity> settings;
    /**
     * Holds the request bodies of finished getad.php calls, filled by the listener added in
     * openSettings; JUnit builds a fresh instance per test, so the list never carries over.
     */
    private final List<String> adBodies = new ArrayList<>();
    /**
     * Set by openSettings, so it is null until that call.
     */
    private AdsServer server;

    public SettingsJobsTest(String copy, Class<? extends Activity> home, Class<? extends Activity> settings) {
        this.home = home;
        this.settings = settings;
    }

    /** Opens the home screen, taps its settings button and starts the activity it asked for. */
    private Activity openSettings() throws Exception {
        server = JobTestSupport.adsServer();
        Activity main = Robolectric.buildActivity(home).setup().get();
        // Registered after the home activity is set up, so only requests finishing from this point
        // on are recorded.
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                try {
                    if (request.getUrl().endsWith("getad.php")) {
                        adBodies.add(new String(request.getBody(), "UTF-8"));
                    }
                } catch (Exception e) {
                    // Rethrown as an AssertionError so an unreadable body fails the test instead
                    // of being silently dropped.
                    throw new AssertionError(e);
                }
            }
        });
        main.findViewById(R.id.btn_settingsCS).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Checks that the click targeted this copy's settings class before building it, so a copy
        // wired to the other copy's screen fails here.
        assertEquals(settings.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(settings, next).setup().get();
    }

    /**
     * Pops the next started activity, so each call consumes one intent; if nothing was started,
     * getAction on the null intent throws.
     */
    private static String nextUrl(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void opensTitledSettingsAndToolbarBackClosesIt() throws Exception {
        Activity activity = openSettings();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.setting_toolbar);
        assertEquals("Settings", toolbar.getTitle().toString());
        // The back arrow has no id here, so every ImageButton child of the toolbar is clicked,
        // expecting the navigation button among them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOffersInterstitialAndCloses() throws Exception {
        Activity activity = openSettings();
        ShadowActivity shadow = shadowOf(activity);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back must start no other activity, only finish the settings screen.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void linksOpenStorePrivacyAndSocialPages() throws Exception {
        Activity activity = openSettings();
        String[] expected = {"market://details?id=" + activity.getPackageName(), "market://search?q=creative.photo.frames",
                activity.getString(R.string.privacy_url), "https://www.facebook.com/", "https://twitter.com/",
                "https://www.whatsapp.com/", "https://www.instagram.com/"};
        for (int i = 0; i < LINKS.length; i++) {
            activity.findViewById(LINKS[i]).performClick();
            assertEquals(expected[i], nextUrl(activity));
        }
    }

    @Test
    public void offlineLinksOpenNothing() throws Exception {
        Activity activity = openSettings();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity service report no connection; it is set
        // after the screen opens, so only the link clicks see it.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int id : LINKS) {
            activity.findViewById(id).performClick();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void recommendedListFillsAndTapCountsClickAndOpensStorePage() throws Exception {
        final Activity activity = openSettings();
        final ListView list = (ListView) activity.findViewById(R.id.list_recommendedapps);
        // The list fills asynchronously from the ads server, so the test polls until the adapter
        // has at least one row.
        JobTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, ((ViewGroup) list.getParent()).getVisibility());
        assertTrue(adBodies.toString(), adBodies.toString().contains("adtype=5"));

        final String pkg = ((AdItem) list.getAdapter().getItem(0)).getPackageName();
        // Reads the click count before the tap, so the wait below can expect exactly one more.
        final int clicks = server.getClickCount(pkg);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("market://details?id=" + pkg, nextUrl(activity));
        JobTestSupport.waitFor(() -> server.getClickCount(pkg) == clicks + 1);
    }
}
