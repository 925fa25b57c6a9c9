/*
 * Runs each copy's home screen under Robolectric and checks its buttons, ads grid, share and
 * privacy links, camera and gallery flows through the crop screen, permission answers, and the
 * hot-apps and exit dialogs against the shared ads server. setUp adds a listener to the app-wide
 * Volley queue that records the endpoint name of every queued and finished request, and the tests
 * count those names to see what went out. drain waits until every queued request has finished
 * before the next test starts. Each test builds a fresh home through launch(), and click() and
 * waitFor() run the main looper so that posted work has happened before any assert.
 */
package creative.photo.frames;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static creative.photo.frames.JobTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.standlib.crop.CropImage;
import com.standlib.crop.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adsserver.AdsServer;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdItem;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AppController;
import creative.photo.frames.forest.utils.Constants;
import creative.photo.frames.holi.R;

/**
 * The home screen, its camera and gallery, and its hot-apps and exit dialogs in each copy,
 * started from the copy's launcher entry with the ads server on loopback;
 * then the rules they rest on.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The eight views that every copy's home must show with a click listener attached.
     */
    private static final int[] BUTTONS = {R.id.btn_cameraCS, R.id.btn_galleryCS, R.id.btn_mycreationCS,
            R.id.btn_settingsCS, R.id.img_pri_policy, R.id.img_hotApp, R.id.img_share, R.id.img_exit};
    /**
     * One well-formed ad entry that is spliced into custom server answers, where each copy of it
     * should become one visible row.
     */
    private static final String GOOD = "{\"app_name\":\"Good\",\"package_name\":\"com.example.good\",\"app_icon\":\"\"}";

    /**
     * The runner makes one instance per row and passes the copy name to the constructor, and the
     * name also labels each run.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> copies() {
        return Arrays.asList(new Object[][]{{"glass"}, {"forest"}});
    }

    /**
     * Selects the package of the screens through screen(); the launcher error message is its only
     * other use.
     */
    private final String copy;
    /**
     * Filled by the Volley listener, which may run on Volley's worker threads while the test
     * thread counts, so the lists must tolerate concurrent reads and writes.
     */
    private final List<String> queued = new CopyOnWriteArrayList<>();
    private final List<String> finished = new CopyOnWriteArrayList<>();
    private Application app;
    private AdsServer server;
    /**
     * The active network as the test starts, kept so that tests which go offline can restore it.
     */
    private NetworkInfo network;

    public HomeJobsTest(String copy) {
        this.copy = copy;
    }

    @Before
    public void setUp() throws Exception {
        // adsServer() starts the server only once per JVM but sets the URL property on every call.
        server = JobTestSupport.adsServer();
        app = RuntimeEnvironment.getApplication();
        // Read before any test changes connectivity, so it holds the original network.
        network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // The queue is a singleton, so requests from every screen of this test pass through this
        // listener.
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            // Only the last path segment is kept, so a request to a URL ending in getad.php is
            // recorded as getad.php, which is the name count() matches.
            String endpoint = Uri.parse(request.getUrl()).getLastPathSegment();
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.add(endpoint);
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                finished.add(endpoint);
            }
        });
    }

    /** Lets every request of the test reach the server, so none lands in the next test. */
    @After
    public void drain() throws Exception {
        // With nothing queued this passes at once, because 0 >= 0. Otherwise it waits until the
        // number of finished requests has caught up with the number queued, and fails after five
        // seconds.
        JobTestSupport.waitFor(() -> finished.size() >= queued.size());
        // The server is shared by all tests, so any answer a test set is replaced here before the
        // next test runs.
        server.setAdsAnswer(null);
    }

    /** Eight buttons; the grid fills from the server (first run posts the download count); a tap counts and opens the store page. */
    @Test
    public void homeOpensWithButtonsAndAdsGrid() throws Exception {
        // A baseline is needed because the shared server may already hold counts from earlier
        // tests.
        int downloads = server.getDownloadCount(app.getPackageName());
        Activity home = home();
        for (int id : BUTTONS) {
            // isShown is true only when the view and all of its ancestors are visible.
            assertTrue(home.findViewById(id).isShown() && home.findViewById(id).hasOnClickListeners());
        }
        AdapterView<?> grid = home.findViewById(R.id.ads_gridview);
        // Waits for both conditions: the grid's adapter arrives with the ad answer, and the first
        // run also raises the download count above the baseline.
        JobTestSupport.waitFor(() -> grid.getAdapter() != null && server.getDownloadCount(app.getPackageName()) > downloads);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Six rows and the first app's name come from the server's default answer.
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("Sunset Collage Maker", ((AdItem) grid.getAdapter().getItem(0)).getAppName());
        tapOpensStorePage(grid);
    }

    /** Share opens the chooser with the share text; privacy opens the privacy URL. */
    @Test
    public void shareAndPrivacy() throws Exception {
        Activity home = home();
        click(home, R.id.img_share);
        // next() takes the oldest started intent that has not been taken yet, so the chooser comes
        // out first and the privacy intent second.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and the share text is read from that
        // inner intent.
        assertEquals(Constants.shareText, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        click(home, R.id.img_pri_policy);
        assertEquals(app.getString(R.string.privacy_url), next().getDataString());
    }

    /** Offline nothing is requested: no grid, empty dialogs, and privacy does nothing. */
    @Test
    public void offlineNothingIsRequested() throws Exception {
        // Going offline before home starts keeps the grid from requesting anything at all.
        connectivity().setActiveNetworkInfo(null);
        Activity home = home();
        click(home, R.id.img_pri_policy);
        click(home, R.id.img_hotApp);
        // dialogList() reads the newest dialog, so each check applies to the dialog just opened.
        assertEquals(View.GONE, dialogList().getVisibility());
        click(home, R.id.img_exit);
        assertEquals(View.GONE, dialogList().getVisibility());
        // A null here means the privacy click started nothing.
        assertNull(next());
        // An empty list proves that no request ever reached the Volley queue.
        assertTrue(queued.isEmpty());
    }

    /** Camera with EXTRA_OUTPUT on a new MediaStore row; cancel deletes it; an unreadable capture ends in crop error 204. */
    @Test
    public void cameraCaptureGoesThroughCrop() throws Exception {
        // With all permissions granted, the camera click goes straight to capture and skips the
        // permission request.
        grantAll();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Activity home = home();
        click(home, R.id.btn_cameraCS);
        IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri row = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output must be a row under the external images collection, so its URI starts with
        // that collection URI followed by "/".
        assertTrue(row.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        // Sending a result on the same intent matches the pending request, so home's result
        // handler runs.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        // The resolver shadow records deletes, which shows that the row inserted for the cancelled
        // capture is removed.
        assertTrue(shadowOf(app.getContentResolver()).getDeletedUris().contains(row));

        click(home, R.id.btn_cameraCS);
        capture = shadowOf(home).getNextStartedActivityForResult();
        row = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // An empty stream for the new row means the capture reads as zero bytes, so the image
        // cannot be decoded and the crop step fails.
        shadowOf(app.getContentResolver()).registerInputStream(row, new ByteArrayInputStream(new byte[0]));
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
        crop(home);
        // The toast is home's response to the crop screen's error result.
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
    }

    /** The photo still goes to the crop when home is recreated while the camera is open. */
    @Test
    public void cameraPhotoSurvivesRecreation() throws Exception {
        grantAll();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // The controller is kept so that this same activity can be recreated while the camera is
        // open.
        ActivityController<? extends Activity> controller = launch();
        click(controller.get(), R.id.btn_cameraCS);
        Uri row = shadowOf(controller.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The recreated instance starts with fresh fields, so home must keep the row across
        // recreation for the assert below to hold.
        Activity home = controller.recreate().get();
        // callOnActivityResult hands the result straight to the new instance without matching it
        // to a pending request.
        shadowOf(home).callOnActivityResult(0, Activity.RESULT_OK, null);
        // The crop request must carry the same row under CROP_IMAGE_EXTRA_SOURCE.
        assertEquals(row, shadowOf(home).getNextStartedActivityForResult().intent.getParcelableExtra("CROP_IMAGE_EXTRA_SOURCE"));
    }

    /** Gallery picker, then a 1:1 crop, then this copy's EditActivity with FINAL_URI. */
    @Test
    public void galleryPickIsCroppedIntoTheEditor() throws Exception {
        grantAll();
        Activity home = home();
        click(home, R.id.btn_galleryCS);
        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The picked data is a 300x200 PNG file written by photo().
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(JobTestSupport.photo("pick.png")));
        crop(home);
        Intent editor = next();
        assertEquals(screen("EditActivity"), editor.getComponent().getClassName());
        // FINAL_URI holds a URI string, and its path is decoded as a plain file.
        Bitmap cropped = BitmapFactory.decodeFile(Uri.parse(editor.getStringExtra("FINAL_URI")).getPath());
        // 200 is the photo's shorter side, so a 1:1 crop of the 300x200 picture gives a 200x200
        // image.
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
    }

    /** Denied, the snackbar with SETTING shows, and SETTING opens this app's settings page. */
    @Test
    public void deniedShowsSnackbarThatOpensAppSettings() throws Exception {
        // No grantAll here, so the camera click has to request permissions first.
        Activity home = home();
        click(home, R.id.btn_cameraCS);
        PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The camera asks with request code 100, while the gallery uses 200.
        assertEquals(100, request.requestCode);
        // Removes the permission request's own started-for-result entry, so the later null check
        // sees only what the result itself caused.
        shadowOf(home).getNextStartedActivityForResult();
        // One denied result is given for each of the three requested permissions.
        home.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED});
        // Idling lets the snackbar be posted and laid out before it is read.
        idle();
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertEquals(app.getString(R.string.runtime_permission_msg), ((TextView) home.findViewById(R.id.snackbar_text)).getText().toString());
        TextView action = home.findViewById(R.id.snackbar_action);
        assertEquals("SETTING", action.getText().toString());
        action.performClick();
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /** Rule: granted only when every result is granted; {granted, denied} and an empty answer count as denied. */
    @Test
    public void permissionResultsGrantOnlyWhenAllGranted() throws Exception {
        Activity home = home();
        click(home, R.id.btn_galleryCS);
        PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        shadowOf(home).getNextStartedActivityForResult();
        // Two answers that must both count as denied: a mixed answer, and an empty one with no
        // results.
        for (int[] results : new int[][]{{PERMISSION_GRANTED, PERMISSION_DENIED}, {}}) {
            home.onRequestPermissionsResult(200, request.requestedPermissions, results);
            idle();
            assertNull(shadowOf(home).getNextStartedActivityForResult());
        }
        // The snackbar view exists after the denials.
        assertNotNull(home.findViewById(R.id.snackbar_action));
        // No idle is run here, so the picker has to start synchronously inside
        // onRequestPermissionsResult.
        home.onRequestPermissionsResult(200, request.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
    }

    /** Hot apps lists the promoted apps; a tap counts the click and opens the store page. */
    @Test
    public void hotAppsListsPromotedApps() throws Exception {
        Activity home = home();
        click(home, R.id.img_hotApp);
        // The hot-apps dialog fills with the default answer's six rows.
        tapOpensStorePage(filledDialogList(6));
    }

    /** Back shows the exit dialog (promoted list, more apps); its exit finishes the home screen. */
    @Test
    public void exitDialogOnBack() throws Exception {
        Activity home = home();
        // A full press is sent, key down and then key up, because the back action is taken when
        // the key is released.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The reference is kept before the exit click opens a newer dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(home.isFinishing());
        tapOpensStorePage(filledDialogList(6));
        // "More" closes the dialog and opens a store search for the package prefix.
        dialog.findViewById(R.id.btn_more_backadsdialog).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://search?q=creative.photo.frames", next().getDataString());
        // The exit button opens the same kind of dialog that back does.
        click(home, R.id.img_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_backadsdialog).performClick();
        assertTrue(home.isFinishing());
    }

    /** Rule: the download count goes out once a device, from whichever of grid, hot apps and exit loads first. */
    @Test
    public void downloadCountIsPostedOnce() throws Exception {
        Activity home = home();
        click(home, R.id.img_hotApp);
        click(home, R.id.img_exit);
        home();
        // After the grid, both dialogs and a second home, exactly one post has gone out.
        assertEquals(1, count(queued, "updatedownloadcount.php"));
        for (int[] order : new int[][]{{R.id.img_hotApp, R.id.img_exit}, {R.id.img_exit, R.id.img_hotApp}}) {
            // Clearing the preferences file named after the package lets the count go out again,
            // which the total of 3 below relies on.
            app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().clear().commit();
            // Home starts offline so the grid stays silent, which leaves a dialog as the first
            // loader.
            connectivity().setActiveNetworkInfo(null);
            home = home();
            // Back online before the clicks, so both dialogs do request.
            connectivity().setActiveNetworkInfo(network);
            click(home, order[0]);
            click(home, order[1]);
        }
        // The total is 1 from the first part plus one per round of the loop, which shows that only
        // the first dialog in each order posted.
        assertEquals(3, count(queued, "updatedownloadcount.php"));
    }

    /** Rule: an answer with success 0 shows nothing; a broken entry after good ones keeps the good ones. */
    @Test
    public void adsAnswersShowOnlyGoodEntriesOfSuccessfulAnswers() throws Exception {
        // The first answer has success 0 with one good entry. The second has success 1 with two
        // good entries followed by an entry that has only a name.
        String[] answers = {"{\"success\":0,\"data\":[" + GOOD + "]}",
                "{\"success\":1,\"data\":[" + GOOD + "," + GOOD + ",{\"app_name\":\"Broken\"}]}"};
        // shown takes the values 0 and 2, the number of rows expected, and shown / 2 picks answer
        // 0 or answer 1.
        for (int shown = 0; shown <= 2; shown += 2) {
            server.setAdsAnswer(answers[shown / 2]);
            // Baseline of getad.php answers already finished, taken before this round's requests.
            int answered = count(finished, "getad.php");
            Activity home = home();
            click(home, R.id.img_hotApp);
            // The hot-apps list is read before the exit click makes a newer dialog the latest.
            ListView hotApps = dialogList();
            click(home, R.id.img_exit);
            ListView exit = dialogList();
            // Three new getad.php answers are expected, one each for the grid, hot apps and exit.
            JobTestSupport.waitFor(() -> count(finished, "getad.php") == answered + 3);
            AdapterView<?> grid = home.findViewById(R.id.ads_gridview);
            for (AdapterView<?> list : new AdapterView<?>[]{grid, hotApps, exit}) {
                // An absent adapter counts as zero rows.
                assertEquals(shown, list.getAdapter() == null ? 0 : list.getAdapter().getCount());
                assertEquals(shown == 0 ? View.GONE : View.VISIBLE, list.getVisibility());
            }
        }
    }

    private Activity home() throws Exception {
        // Every call builds a new activity, and earlier ones stay alive.
        return launch().get();
    }

    private ActivityController<? extends Activity> launch() throws Exception {
        // A launcher intent limited to this package, so the query lists only the launcher entries
        // its manifest declares.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            // More than one copy's screen can answer the query, so this copy's MainActivity is
            // chosen by class name.
            if (entry.activityInfo.name.equals(screen("MainActivity"))) {
                launcher.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
                // The intent is made explicit, and setup() takes the activity through create,
                // start and resume until it is visible.
                return Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), launcher).setup();
            }
        }
        // Reached when this copy's MainActivity is not declared as a launcher entry.
        throw new AssertionError("no launcher entry for " + copy);
    }

    private String screen(String name) {
        // For example, copy "forest" with "EditActivity" gives
        // creative.photo.frames.forest.activity.EditActivity.
        return "creative.photo.frames." + copy + ".activity." + name;
    }

    private org.robolectric.shadows.ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    private void grantAll() {
        // Permissions granted on the application shadow are the ones that permission checks report
        // as granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted, such as a dialog's ad request being handed off.
        idle();
    }

    private Intent next() {
        // Returns null when nothing more was started, which several tests assert.
        return shadowOf(app).getNextStartedActivity();
    }

    private static int count(List<String> endpoints, String endpoint) {
        int count = 0;
        for (String each : endpoints) {
            count += endpoint.equals(each) ? 1 : 0;
        }
        return count;
    }

    private static ListView dialogList() {
        // This is the newest dialog of the whole app, so it must be called right after the click
        // that opened it.
        return ShadowDialog.getLatestDialog().findViewById(R.id.list_adsview_backdialog);
    }

    private static ListView filledDialogList(int rows) throws Exception {
        ListView list = dialogList();
        // The adapter is set only when the ad answer arrives.
        JobTestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }

    /** Taps the second row: the server counts the click, and that app's store page opens. */
    private void tapOpensStorePage(AdapterView<?> list) throws Exception {
        String pkg = ((AdItem) list.getAdapter().getItem(1)).getPackageName();
        int clicks = server.getClickCount(pkg);
        // A fresh row view is made for position 1 with id 1, the way a real tap would pass them.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // The server records the click only when the request completes, so the test waits for the
        // count to rise.
        JobTestSupport.waitFor(() -> server.getClickCount(pkg) > clicks);
        assertEquals("market://details?id=" + pkg, next().getDataString());
    }

    /** Runs the crop screen that home started (request 203) and hands its answer back. */
    private static void crop(Activity home) {
        IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // Checks that the request is home's crop request.
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, request.requestCode);
        // The crop screen is built from the exact intent home sent. Its result, set during setup,
        // goes back to home as if the crop screen had finished.
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        shadowOf(home).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }
}
