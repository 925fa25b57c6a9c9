/*
 * Shows the composed picture from AppData.finalImage and, as soon as the screen is created, writes
 * it to external storage, so AppData.savedImagePath is set before any button can be used. All
 * three buttons come back through onClick. Sharing reads the saved path directly. The two
 * wallpaper buttons first raise a confirmation dialog and hand it listener objects built around
 * this activity. WallpaperSaver does the wallpaper work from a file path and a flag string, and
 * banner and interstitial ads are set up only when the isAdVisible resource is true.
 */
package creative.photo.frames.glass.activity;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import creative.photo.frames.forest.utils.Constants;
import creative.photo.frames.glass.utils.AppData;
import creative.photo.frames.holi.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the composed picture and saves it in the app folder, keeping its path in
 * AppData.savedImagePath. It offers it as home-screen wallpaper, as wallpaper of both screens, and
 * for sharing.
 */
public class FinalActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView finalImage;
    Button homeWallpaperButton, bothWallpaperButton, shareButton;
    LinearLayout bannerLayout;
    AdView adView;
    AdRequest adRequest;
    /**
     * Stays null when ads are turned off; showInterstitial relies on its resource check to avoid
     * touching it then.
     */
    InterstitialAd interstitialAd;
    /**
     * Holds only the activity context, so one instance can set wallpapers any number of times.
     */
    WallpaperSaver wallpaperSaver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.glass_activity_final);

        finalImage = (ImageView) findViewById(R.id.glass_img_final);
        homeWallpaperButton = (Button) findViewById(R.id.glass_btn_wallpaper_home);
        bothWallpaperButton = (Button) findViewById(R.id.glass_btn_wallpaper_both);
        shareButton = (Button) findViewById(R.id.glass_btn_share_final);
        bannerLayout = (LinearLayout) findViewById(R.id.glass_layout_banner_final);
        adView = (AdView) findViewById(R.id.banner_adView);

        homeWallpaperButton.setOnClickListener(this);
        bothWallpaperButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        wallpaperSaver = new WallpaperSaver(this);
        finalImage.setImageBitmap(AppData.finalImage);
        // Runs on every onCreate, so each creation of this screen writes a new file with a new
        // name and replaces the shared path; a failed save leaves the path null.
        AppData.savedImagePath = saveImage(AppData.finalImage);

        adRequest = new AdRequest.Builder().build();
        // When isAdVisible is false, no ad is requested and interstitialAd stays null.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            adView.loadAd(adRequest);
            adView.setAdListener(new FinalBannerAdListener(this));
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new FinalInterstitialAdListener(this));
        }
    }

    /**
     * Writes the picture as a PNG file in the app folder. Returns the file's path, or null when it
     * could not be saved.
     */
    private String saveImage(Bitmap bitmap) {
        try {
            // mkdirs returns false when the folder already exists, which is not an error here; if
            // the folder truly cannot be made, the stream below throws and the catch reports it.
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.folderName);
            folder.mkdirs();
            // The current time in milliseconds in the name keeps successive saves from overwriting
            // each other.
            File file = new File(folder, "Image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            Toast.makeText(this, R.string.msg_save_image, Toast.LENGTH_SHORT).show();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.msg_not_saved, Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    private void shareImage() {
        // Every share inserts another copy of the saved file into the media store under a new
        // time-based title; any failure along the way, that insert included, is caught and shown
        // as a toast.
        try {
            // Other apps are handed a content URI, not the file itself.
            String uri = MediaStore.Images.Media.insertImage(getContentResolver(), AppData.savedImagePath, "Image_" + System.currentTimeMillis(), null);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            // A chooser makes the user pick the receiving app each time, even when a default is
            // set.
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.msg_not_shared, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks before setting the wallpaper: YES runs yesListener, CANCEL runs cancelListener.
     */
    private void showWallpaperDialog(DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.native_dialoglayout, null);
        TextView titleText = (TextView) dialogView.findViewById(R.id.txt_titleAlert);
        TextView messageText = (TextView) dialogView.findViewById(R.id.txt_titleMessage);
        titleText.setText("Wallpaper");
        messageText.setText(R.string.native_wallpapermessage);
        builder.setView(dialogView);
        // Back or an outside tap cannot close the dialog, so it ends only through YES or CANCEL
        // and one of the two listeners always runs.
        builder.setCancelable(false);
        builder.setPositiveButton("YES", yesListener);
        builder.setNegativeButton("CANCEL", cancelListener);
        builder.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.glass_btn_wallpaper_home:
                // Each press builds a fresh pair of listeners around this activity; the
                // both-screens button below gets its own pair.
                showWallpaperDialog(new FinalSaveOneListener(this), new FinalDialogDismissListener(this));
                break;
            case R.id.glass_btn_wallpaper_both:
                showWallpaperDialog(new FinalSaveThreeListener(this), new FinalSecondDialogDismissListener(this));
                break;
            case R.id.glass_btn_share_final:
                shareImage();
                break;
        }
    }

    /**
     * Shows the interstitial once it has loaded.
     */
    void showInterstitial() {
        // The resource check comes first and && stops there when ads are off, so the null
        // interstitialAd is never dereferenced; an ad still loading is skipped, not queued.
        if (getResources().getBoolean(R.bool.isAdVisible) && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Sets a saved picture as wallpaper. which is WallpaperManager's flag as text: "1" the home
     * screen, "3" the home and lock screens.
     */
    public static class WallpaperSaver {
        final Context context;

        public WallpaperSaver(Context context) {
            this.context = context;
        }

        /**
         * Decodes the file at path and hands it to WallpaperManager; every exception is caught,
         * including a which that is not a number, so a success or failure toast always follows.
         */
        public void setWallpaper(String path, String which) {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                // Before API 24 there is only the home screen to set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // which is parsed as WallpaperManager's flag bits: "3" gives 3, that is 1 for
                    // the home screen OR 2 for the lock screen. The null crop hint uses the whole
                    // picture, and true allows the wallpaper to be backed up.
                    wallpaperManager.setBitmap(bitmap, null, true, Integer.parseInt(which));
                } else {
                    // This older call takes no flag, so which is ignored and only the home screen
                    // changes.
                    wallpaperManager.setBitmap(bitmap);
                }
                Toast.makeText(context, R.string.msg_set_wallpaper, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, R.string.msg_not_setwallpaper, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
