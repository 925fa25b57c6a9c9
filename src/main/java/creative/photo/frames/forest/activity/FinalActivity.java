/*
 * onCreate shows the picture held in AppData.finalImage and saves it at once, so every onCreate
 * writes a new file and AppData.savedImagePath points at the latest one. Sharing and both
 * wallpaper choices work from that saved copy: sharing inserts the file into the media store,
 * while each wallpaper button opens a confirmation whose listeners receive this activity. Ads load
 * only when R.bool.isAdVisible is true, and showInterstitial is the entry point for showing the
 * full-screen ad.
 */
package creative.photo.frames.forest.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
    LinearLayout adContainer;
    AdView bannerAdView;
    AdRequest adRequest;
    InterstitialAd interstitialAd;
    /**
     * Sets the saved picture as wallpaper; glass's, as both copies set it the same way.
     */
    creative.photo.frames.glass.activity.FinalActivity.WallpaperSaver wallpaperSaver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forest_activity_final);

        finalImage = (ImageView) findViewById(R.id.img_final);
        homeWallpaperButton = (Button) findViewById(R.id.btn_wallpaper_home);
        bothWallpaperButton = (Button) findViewById(R.id.btn_wallpaper_both);
        shareButton = (Button) findViewById(R.id.btn_share_final);
        adContainer = (LinearLayout) findViewById(R.id.layout_ad_final);
        bannerAdView = (AdView) findViewById(R.id.banner_adView);

        homeWallpaperButton.setOnClickListener(this);
        bothWallpaperButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        wallpaperSaver = new creative.photo.frames.glass.activity.FinalActivity.WallpaperSaver(this);
        finalImage.setImageBitmap(AppData.finalImage);
        // On a failed save this stores null, which shareImage then turns into its "not shared"
        // toast.
        AppData.savedImagePath = saveImage(AppData.finalImage);

        adRequest = new AdRequest.Builder().build();
        // When isAdVisible is false, no ad is requested and interstitialAd stays null.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new FinalAdListener(this));
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new FinalAdLoadListener(this));
        }
    }

    /**
     * Writes the picture as a PNG file in the app folder. Returns the file's path, or null when it
     * could not be saved.
     */
    String saveImage(Bitmap bitmap) {
        try {
            // Same folder that CreationActivity lists, so the new picture appears among the
            // creations.
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.folderName);
            // mkdirs does nothing when the folder already exists.
            dir.mkdirs();
            // Named by the current time in milliseconds: "Image_", that number, then ".png".
            File file = new File(dir, "Image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect on the output.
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

    /**
     * Shares the saved picture through the media store, since a file URI may not leave the app.
     */
    private void shareImage() {
        try {
            // insertImage copies the file into the media store and returns its content URI as
            // text; a null savedImagePath makes new File throw, and a null result makes Uri.parse
            // throw, both ending in the catch. Each share adds another media store entry.
            String uri = MediaStore.Images.Media.insertImage(getContentResolver(), AppData.savedImagePath, new File(AppData.savedImagePath).getName(), null);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            // The chooser lets the user pick the receiving app on every share.
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.msg_not_shared, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks before setting the wallpaper: YES runs yesListener, CANCEL runs cancelListener.
     */
    private void showWallpaperDialog(android.content.DialogInterface.OnClickListener yesListener,
                                     android.content.DialogInterface.OnClickListener cancelListener) {
        // Not cancelable: only YES or CANCEL closes it, each running the listener the caller
        // passed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.native_dialoglayout, null);
        TextView titleTextView = (TextView) dialogView.findViewById(R.id.txt_titleAlert);
        TextView messageTextView = (TextView) dialogView.findViewById(R.id.txt_titleMessage);
        titleTextView.setText("Wallpaper");
        messageTextView.setText(R.string.native_wallpapermessage);
        builder.setView(dialogView);
        builder.setCancelable(false);
        builder.setPositiveButton("YES", yesListener);
        builder.setNegativeButton("CANCEL", cancelListener);
        builder.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wallpaper_home:
                // Each button passes its own pair of listeners, and all of them receive this
                // activity.
                showWallpaperDialog(new ShareOptionOneListener(this), new DialogDismissListener(this));
                break;
            case R.id.btn_wallpaper_both:
                showWallpaperDialog(new ShareOptionThreeListener(this), new DismissOnlyListener(this));
                break;
            case R.id.btn_share_final:
                shareImage();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the interstitial once it has loaded.
     */
    void showInterstitial() {
        // isAdVisible is tested first, so a null interstitialAd is not touched when ads are off;
        // an ad still loading is skipped.
        if (getResources().getBoolean(R.bool.isAdVisible) && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
