/*
 * Full-screen viewer for the saved pictures. onCreate lists the folder named by the intent into
 * the static files and filePaths arrays, and a ViewPager with a ViewerPagerAdapter pages through
 * them from the given position. ViewerPageChangeListener and deleteCurrentImage keep the count
 * text current through updateCurrentPage. Delete asks for confirmation, removes the file and its
 * page, and closes the screen when no page is left. Each page is a Fragment_comman that loads its
 * picture with Glide from the path array it was given.
 */
package creative.photo.frames.glass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import creative.photo.frames.holi.R;

import java.io.File;

/**
 * Pages through the pictures of the folder passed as "filepath", starting at "position", and
 * deletes the current one after a confirmation.
 */
public class CreationViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The pages, as parallel arrays: the files and their absolute paths.
     */
    static File[] files;
    /**
     * Being static, both arrays are shared by every instance of this screen and replaced on each
     * onCreate.
     */
    static String[] filePaths;

    ViewPager viewPager;
    ViewerPagerAdapter pagerAdapter;
    Button backButton, deleteButton;
    TextView countText;
    AdView adView;
    AdRequest adRequest;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.glass_activity_creation_view);

        viewPager = (ViewPager) findViewById(R.id.glass_viewpager_creation);
        backButton = (Button) findViewById(R.id.glass_btn_back_view);
        deleteButton = (Button) findViewById(R.id.glass_btn_delete_view);
        countText = (TextView) findViewById(R.id.glass_txt_count_view);
        adView = (AdView) findViewById(R.id.banner_adView);

        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        Intent intent = getIntent();
        // The folder is listed the same way as in CreationFileLoadTask, so positions match its
        // rows.
        files = new File(intent.getStringExtra("filepath")).listFiles();
        // files is null when the extra does not name a directory, so this line needs an existing
        // folder; filePaths[i] then holds the absolute path of files[i], in the same order.
        filePaths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            filePaths[i] = files[i].getAbsolutePath();
        }

        pagerAdapter = new ViewerPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewerPageChangeListener(this));
        // Falls back to position 0 when the extra is missing.
        viewPager.setCurrentItem(intent.getIntExtra("position", 0));
        // Called directly because setCurrentItem on the page already showing, such as 0, fires no
        // page change.
        updateCurrentPage();

        adRequest = new AdRequest.Builder().build();
        // When isAdVisible is false, no ad is requested and interstitialAd stays null.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            adView.loadAd(adRequest);
            adView.setAdListener(new ViewerAdListener(this));
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new ViewerNoOpAdListener(this));
        }
    }

    /**
     * Shows which page is on screen, e.g. "2 / 5".
     */
    void updateCurrentPage() {
        countText.setText((viewPager.getCurrentItem() + 1) + " / " + files.length);
    }

    /**
     * Deletes the picture on screen and removes its page; the screen closes once none is left.
     */
    void deleteCurrentImage() {
        int position = viewPager.getCurrentItem();
        // The page is removed whatever File.delete returns.
        files[position].delete();
        pagerAdapter.removePage(position);
        // files.length is read after removePage, so the test sees the array as that call left it.
        if (files.length == 0) {
            finish();
        } else {
            updateCurrentPage();
        }
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.native_dialoglayout, null);
        TextView titleText = (TextView) dialogView.findViewById(R.id.txt_titleAlert);
        TextView messageText = (TextView) dialogView.findViewById(R.id.txt_titleMessage);
        titleText.setText("Delete");
        messageText.setText(R.string.native_deletemessage);
        builder.setView(dialogView);
        // Not cancelable, so only YES or CANCEL closes the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton("YES", new ViewerDeleteDialogListener(this));
        builder.setNegativeButton("CANCEL", new ViewerCancelDialogListener(this));
        builder.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.glass_btn_back_view:
                onBackPressed();
                break;
            case R.id.glass_btn_delete_view:
                showDeleteDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // isAdVisible is tested first, so interstitialAd is only touched when onCreate created it.
        if (getResources().getBoolean(R.bool.isAdVisible) && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * One page: the picture at "position" of the "paths" it was made with, loaded with Glide.
     */
    public static class Fragment_comman extends Fragment {

        ImageView imageView;

        /**
         * The whole path array is stored in each page's arguments, and position is an index into
         * it.
         */
        public static Fragment_comman newInstance(int position, String[] paths) {
            Fragment_comman fragment = new Fragment_comman();
            Bundle args = new Bundle();
            args.putInt("position", position);
            args.putStringArray("paths", paths);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.glass_fragment_viewer, container, false);
            imageView = (ImageView) view.findViewById(R.id.glass_img_viewer);
            // Read from the arguments instead of fields, since Android restores a fragment's
            // arguments when it recreates the fragment.
            String path = getArguments().getStringArray("paths")[getArguments().getInt("position")];
            Glide.with(this).load("file://" + path).listener(new ViewerImageRequestListener(this)).into(imageView);
            return view;
        }
    }
}
