/*
 * Provides static helpers that the tests share: one ads server per JVM, kept in a static field and
 * handed to every caller, a wait that keeps driving the main looper, a sender for single touch
 * events, and a writer for a two-colour test photo. Because waitFor calls idle on every round,
 * results that background threads post to the main looper get delivered while a test waits.
 */
package creative.photo.frames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import adsserver.AdsServer;

/**
 * What the jobs' tests share: the ads-server stand-in on loopback (started once, and pointed at by
 * the ads.server.url setting that libMakSekure reads), a photo file to pick, and a wait that runs
 * the main looper while the app's background work (Volley, AsyncTask) finishes.
 */
public final class JobTestSupport {

    /**
     * Started lazily on first use and then shared by every test class in the JVM.
     */
    private static AdsServer adsServer;

    private JobTestSupport() {
    }

    public static synchronized AdsServer adsServer() throws IOException {
        if (adsServer == null) {
            // Port 0 lets the system pick a free port, and getBaseUrl reports the port it chose.
            adsServer = AdsServer.start(0);
        }
        // Set on every call, not only at start, so each caller is sure to see the URL.
        System.setProperty("ads.server.url", adsServer.getBaseUrl());
        return adsServer;
    }

    /**
     * Runs the main looper until the condition holds, or fails after five seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline uses the wall clock, because the looper is idled by hand and its clock does
        // not follow real time.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idle runs before each check, so results that background threads posted to the main
            // looper are delivered first.
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The short sleep gives Volley or AsyncTask threads time to make progress between
            // rounds.
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper's due work.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends the view one touch event at (x, y), which is also the event's raw (screen) position.
     */
    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event is given the same time for down time and event time, and meta state 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once it has been dispatched.
        event.recycle();
    }

    /**
     * A 300x200 photo in two colours (red left half, blue right half), as a file URI.
     */
    public static Uri photo(String name) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                // Columns 0 to 149 are red and columns 150 to 299 are blue.
                bitmap.setPixel(x, y, x < 150 ? Color.RED : Color.BLUE);
            }
        }
        // Written to the cache directory, so the same name overwrites an earlier file.
        File file = new File(app.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
