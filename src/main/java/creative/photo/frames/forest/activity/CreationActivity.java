/*
 * Each onResume starts a ScanFilesTask that fills the CreationAdapter and then calls
 * onImagesLoaded, which shows the empty text instead of the grid when no picture is left. The
 * selection itself lives in the adapter; this activity keeps only the selectionMode flag, the
 * visible bar and the count text in step with it. Delete goes through a dialog that cannot be
 * cancelled, whose YES listener receives this activity, and clearSelectedCreations removes files
 * and rows together. Banner and interstitial ads load only when R.bool.isAdVisible is true, and
 * the interstitial is shown when the screen is left by Back.
 */
package creative.photo.frames.forest.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import creative.photo.frames.forest.utils.Constants;
import creative.photo.frames.holi.R;

import java.io.File;
import java.util.List;

/**
 * My creations: lists the pictures saved in the app folder. A tap opens CreationViewActivity at
 * that picture; a long press enters selection mode, where taps toggle rows and delete removes the
 * selected files after a confirmation.
 */
public class CreationActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    /**
     * exitSelectionMode leaves defaultBar visible and selectionBar gone; the two bars trade places
     * between normal and selection mode.
     */
    LinearLayout defaultBar, selectionBar, adLayout;
    Button backButton, closeSelectionButton, deleteButton;
    TextView selectedCountText, emptyText;
    AdView bannerAdView;
    AdRequest adRequest;
    InterstitialAd interstitialAd;
    CreationAdapter adapter;
    /**
     * The folder the pictures are listed from; the viewer lists the same folder.
     */
    String filePath;
    /**
     * Read by onBackPressed to decide whether Back leaves the screen or only the selection;
     * exitSelectionMode sets it back to false.
     */
    boolean selectionMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forest_activity_creation);

        defaultBar = (LinearLayout) findViewById(R.id.layout_defaultbar_creation);
        selectionBar = (LinearLayout) findViewById(R.id.layout_selectionbar_creation);
        adLayout = (LinearLayout) findViewById(R.id.layout_ad_creation);
        backButton = (Button) findViewById(R.id.btn_back_creation);
        closeSelectionButton = (Button) findViewById(R.id.btn_close_selection);
        deleteButton = (Button) findViewById(R.id.btn_delete_creation);
        selectedCountText = (TextView) findViewById(R.id.txt_selected_count);
        emptyText = (TextView) findViewById(R.id.txt_empty_creation);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_creation);
        bannerAdView = (AdView) findViewById(R.id.banner_adView);

        backButton.setOnClickListener(this);
        closeSelectionButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Built with a trailing slash, so a file name can be appended directly: the external
        // storage root, then Constants.folderName, then '/'.
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.folderName + "/";

        adapter = new CreationAdapter(this);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        // One request object serves both the banner load and the interstitial load.
        adRequest = new AdRequest.Builder().build();
        // When isAdVisible is false, no ad is requested and interstitialAd stays null.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new BannerAdListener(this));
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new EmptyAdListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listed again on every return, so pictures deleted in the viewer drop out of the list.
        new ScanFilesTask(this, adapter).execute();
    }

    /**
     * Called by ScanFilesTask once every path is in the adapter.
     */
    public void onImagesLoaded() {
        // Called after each scan and again after a delete, so the empty text appears as soon as
        // the last row is removed.
        if (adapter.getItemCount() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    void toggleItemSelection(int position) {
        adapter.toggleSelection(position);
        // The count is read back from the adapter after the toggle, so with three rows selected
        // the text is formatted with 3.
        selectedCountText.setText(getString(R.string.selected_count, adapter.getSelectedCount()));
    }

    void exitSelectionMode() {
        selectionMode = false;
        // Clearing the adapter's selection here means the next selection round starts with no row
        // selected.
        adapter.clearSelection();
        selectionBar.setVisibility(View.GONE);
        defaultBar.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes the selected files and their rows, then leaves selection mode.
     */
    void clearSelectedCreations() {
        List<Integer> positions = adapter.getSelectedPositions();
        // Positions come back ascending, so removing from the last keeps the earlier ones valid.
        for (int i = positions.size() - 1; i >= 0; i--) {
            // With positions [1, 4, 6], rows 6, 4 and 1 go in that order; removing row 1 first
            // would shift the others to 3 and 5 and delete the wrong files.
            int position = positions.get(i);
            String path = adapter.paths.get(position);
            new File(path).delete();
            adapter.removeAt(position);
        }
        // Selection mode ends only after every selected file is handled, and onImagesLoaded then
        // shows the empty text if nothing is left.
        exitSelectionMode();
        onImagesLoaded();
    }

    private void showDeleteDialog() {
        // The dialog cannot be cancelled by Back or an outside tap; only YES, handled by
        // ConfirmClearListener, or CANCEL closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.native_dialoglayout, null);
        TextView titleTextView = (TextView) dialogView.findViewById(R.id.txt_titleAlert);
        TextView messageTextView = (TextView) dialogView.findViewById(R.id.txt_titleMessage);
        titleTextView.setText("Delete");
        messageTextView.setText(R.string.native_deletemessage);
        builder.setView(dialogView);
        builder.setCancelable(false);
        builder.setPositiveButton("YES", new ConfirmClearListener(this));
        builder.setNegativeButton("CANCEL", new CancelDialogListener(this));
        builder.show();
    }

    @Override
    public void onClick(View view) {
        // Only the three buttons wired in onCreate reach here; any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_back_creation:
                onBackPressed();
                break;
            case R.id.btn_close_selection:
                exitSelectionMode();
                break;
            case R.id.btn_delete_creation:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In selection mode Back only leaves the selection.
        if (selectionMode) {
            exitSelectionMode();
            return;
        }
        // The activity finishes first and the interstitial then shows over whatever screen comes
        // next; the isAdVisible test runs before isLoaded, so a null interstitialAd is never
        // touched when ads are off.
        super.onBackPressed();
        if (getResources().getBoolean(R.bool.isAdVisible) && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
