/*
 * Launches one copy's home screen the way a launcher would and saves a PNG of it. It starts
 * AdsServer and publishes its base URL through the ads.server.url system property. It then finds
 * the launcher activity whose class name contains the copy name and runs the main looper for five
 * seconds so asynchronous ad loading can finish. Finally it draws the decor view into a bitmap.
 * The server is stopped in finally, even if the launch or the drawing fails.
 */
package creative.photo.frames;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import adsserver.AdsServer;

/**
 * The start command (see README): Robolectric is the phone. Starts the ads-server stand-in on
 * loopback, opens the home screen of one copy (-Dcopy=glass or forest) from its launcher entry,
 * lets the ads grid load, and saves what the screen shows as target/home-COPY.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String copy = System.getProperty("copy", "glass");
        AdsServer server = AdsServer.start(0);
        // Set before the activity is built, so the address is already in place when the home
        // screen starts.
        System.setProperty("ads.server.url", server.getBaseUrl());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> home = null;
            for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
                // Matches on the dotted package segment, so a copy name appearing elsewhere in a
                // class name does not count; the last match wins, and with no match home stays
                // null and building the activity fails.
                if (entry.activityInfo.name.contains("." + copy + ".")) {
                    home = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
                    launcher.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
                }
            }
            Activity activity = Robolectric.buildActivity(home, launcher).setup().get();
            long end = System.currentTimeMillis() + 5000;
            // Idles the main looper in 100 ms steps and sleeps between them, so work posted from
            // other threads during the five seconds gets delivered.
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, which the w360dp-h640dp-xhdpi
            // qualifiers fix.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/home-" + copy + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Home screen of " + home.getName() + " saved as " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
