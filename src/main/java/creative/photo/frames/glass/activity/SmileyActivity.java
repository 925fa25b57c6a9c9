/*
 * Full-screen picker that lets the user choose one smiley from eight categories and returns the
 * choice to its caller. Each category button swaps the grid to that category's image array from
 * Constants and clears any earlier pick. The done menu item returns the category number and the
 * selected position as a RESULT_OK intent. It refuses with a message while nothing is selected. A
 * banner ad loads only when the ad-visibility flag is set.
 */
package creative.photo.frames.glass.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.standlib.imagetasklib.bitmaputils.MessageUtils;

import creative.photo.frames.forest.utils.Constants;
import creative.photo.frames.holi.R;

public class SmileyActivity extends AppCompatActivity implements View.OnClickListener {


    Toolbar toolbar;
    GridView gridView;

    ImageView cakeButton;
    ImageView cartoonButton;
    ImageView comicButton;
    ImageView emojiButton;
    ImageView faceButton;
    ImageView flowerButton;
    ImageView glassButton;
    ImageView loveButton;


    Activity activity;

    SmileyGridAdapter smileyAdapter;
    /**
     * Holds "1" to "8", one per category button, and is returned to the caller as the category.
     */
    String category = "";
    /**
     * Gates the done action, which sends a result only while this is true.
     */
    boolean hasSelection = false;
    /**
     * Index into the current category's array; -1 means nothing is picked.
     */
    int selectedPosition = -1;

    AdRequest adRequest;
    AdView ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the window starts without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_smiley);


        initViews();
        // loadBannerAd uses both the banner view found in initViews and adRequest, so those two
        // must be set before it runs.
        activity = this;
        adRequest = new AdRequest.Builder().build();

        loadBannerAd();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("ADD SMILEY");
            toolbar.setTitleTextColor(Color.BLACK);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back_black_addtext));
            toolbar.setNavigationOnClickListener(new SmileyCloseListener(this));
        }

        // The screen opens on category "1" with the cake array, matching the cake button's case.
        category = "1";
        smileyAdapter = new SmileyGridAdapter(this, getApplicationContext(), Constants.cakeSmileys);

        gridView.setAdapter(smileyAdapter);
        gridView.setOnItemClickListener(new SmileyItemClickListener(this));
    }

    private void initViews() {
        ad = (AdView) findViewById(R.id.banner_adView);
        toolbar = (Toolbar) findViewById(R.id.smiley_toolbar);
        gridView = (GridView) findViewById(R.id.gridview_smiley);

        cakeButton = (ImageView) findViewById(R.id.btn_cakeSMILEY);
        cartoonButton = (ImageView) findViewById(R.id.btn_cartoonSMILEY);
        comicButton = (ImageView) findViewById(R.id.btn_comicSMILEY);
        emojiButton = (ImageView) findViewById(R.id.btn_emojiSMILEY);
        faceButton = (ImageView) findViewById(R.id.btn_faceSMILEY);
        flowerButton = (ImageView) findViewById(R.id.btn_flowerSMILEY);
        glassButton = (ImageView) findViewById(R.id.btn_glassSMILEY);
        loveButton = (ImageView) findViewById(R.id.btn_loveSMILEY);


        cakeButton.setOnClickListener(this);
        cartoonButton.setOnClickListener(this);
        comicButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        faceButton.setOnClickListener(this);
        flowerButton.setOnClickListener(this);
        glassButton.setOnClickListener(this);
        loveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every case clears the selection, because selectedPosition indexes the previous
        // category's array. Without the reset, picking position 5 in cake and then tapping love
        // would return love item 5 that was never chosen.
        switch (view.getId()) {
            case R.id.btn_cakeSMILEY:

                category = "1";
                selectedPosition = -1;
                hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.cakeSmileys));
                break;
            case R.id.btn_cartoonSMILEY:

                category = "2";
                selectedPosition = -1;
                hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.cartoonSmileys));
                break;
            case R.id.btn_comicSMILEY:

                category = "3";
                selectedPosition = -1;
                hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.comicSmileys));
                break;
            case R.id.btn_emojiSMILEY:

                category = "4";
                selectedPosition = -1;
                hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.emojiSmileys));
                break;
            case R.id.btn_faceSMILEY:

                category = "5";
                selectedPosition = -1;
                hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.faceSmileys));
                break;
            case R.id.btn_flowerSMILEY:

                category = "6";
                selectedPosition = -1;
                hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.flowerSmileys));
                break;
            case R.id.btn_glassSMILEY:

                category = "7";
                selectedPosition = -1;
                hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.glassSmileys));
                break;
            case R.id.btn_loveSMILEY:

                category = "8";
                selectedPosition = -1;
                hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.loveSmileys));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.smiley_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.smiley_done:
                if (hasSelection) {
                    Intent returnIntent = new Intent();
                    // The caller must read these exact keys: the category as a string and the
                    // position as an int.
                    returnIntent.putExtra("CATAGORY_NAME", category);
                    returnIntent.putExtra("SELECT_SMILEY_POSITION", selectedPosition);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    MessageUtils.showMessage(getApplicationContext(), "Select Atleast 1 Smiley");
                }
                // Returning true consumes the done item even when no smiley is selected.
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish follows super, which already closes the activity by default.
        finish();
    }


    private void loadBannerAd() {

        // When ads are disabled, the banner view is left without a request.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            ad.loadAd(adRequest);

            ad.setAdListener(new SmileyBannerAdListener(this));
        }

    }

}
