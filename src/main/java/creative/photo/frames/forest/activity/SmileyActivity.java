/*
 * Smiley picker that shows one category of images at a time in a grid and returns the choice to
 * the caller. Eight category buttons each set selectedCategory to a code from "1" to "8", reset
 * the selection and swap in a new SmileyGridAdapter over the matching Constants array, while grid
 * taps go to SmileyItemClickListener. The Done menu item returns the category code and position as
 * RESULT_OK only when smileySelected is true, and back closes without a result.
 */
package creative.photo.frames.forest.activity;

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

    AdView bannerAdView;
    Toolbar toolbar;
    /**
     * Category code sent back as "CATAGORY_NAME": "1" cake, "2" cartoon, "3" comic, "4" emoji, "5"
     * face, "6" flower, "7" glass, "8" love.
     */
    String selectedCategory = "";
    /**
     * Done requires this to be true; within this class it is only ever set to false.
     */
    boolean smileySelected = false;
    /**
     * -1 means no smiley is chosen in the current category.
     */
    int selectedPosition = -1;
    Activity activity;
    GridView smileyGrid;
    SmileyGridAdapter smileyAdapter;
    ImageView cakeButton, cartoonButton, comicButton, emojiButton;
    ImageView faceButton, flowerButton, glassButton, loveButton;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView so the window is laid out without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_smiley);
        initViews();
        activity = this;

        adRequest = new AdRequest.Builder().build();
        // adRequest is built just above because loadBannerAd uses it.
        loadBannerAd();
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("ADD SMILEY");
            toolbar.setTitleTextColor(Color.BLACK);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back_black_addtext));
            toolbar.setNavigationOnClickListener(new SmileyCloseListener(this));
        }

        // Opens on the cake category, matching code "1", with nothing selected yet.
        selectedCategory = "1";
        smileyAdapter = new SmileyGridAdapter(this, getApplicationContext(), Constants.cakeSmileys);
        smileyGrid.setAdapter(smileyAdapter);
        smileyGrid.setOnItemClickListener(new SmileyItemClickListener(this));
    }

    private void initViews() {
        bannerAdView = (AdView) findViewById(R.id.banner_adView);
        toolbar = (Toolbar) findViewById(R.id.smiley_toolbar);
        smileyGrid = (GridView) findViewById(R.id.gridview_smiley);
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
        // Every case follows the same steps; for example the flower button sets "6", clears the
        // selection and shows Constants.flowerSmileys. A new adapter is built on each tap, so the
        // previous grid state is dropped.
        switch (view.getId()) {
            case R.id.btn_cakeSMILEY:
                selectedCategory = "1";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.cakeSmileys));
                break;
            case R.id.btn_cartoonSMILEY:
                selectedCategory = "2";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.cartoonSmileys));
                break;
            case R.id.btn_comicSMILEY:
                selectedCategory = "3";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.comicSmileys));
                break;
            case R.id.btn_emojiSMILEY:
                selectedCategory = "4";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.emojiSmileys));
                break;
            case R.id.btn_faceSMILEY:
                selectedCategory = "5";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.faceSmileys));
                break;
            case R.id.btn_flowerSMILEY:
                selectedCategory = "6";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.flowerSmileys));
                break;
            case R.id.btn_glassSMILEY:
                selectedCategory = "7";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.glassSmileys));
                break;
            case R.id.btn_loveSMILEY:
                selectedCategory = "8";
                selectedPosition = -1;
                smileySelected = false;
                smileyGrid.setAdapter(new SmileyGridAdapter(this, getApplicationContext(), Constants.loveSmileys));
                break;
            default:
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
        switch (item.getItemId()) {
            case R.id.smiley_done:
                // Without a selection the activity stays open and shows a message; the item is
                // consumed either way.
                if (smileySelected) {
                    Intent intent = new Intent();
                    intent.putExtra("CATAGORY_NAME", selectedCategory);
                    // The position indexes the Constants array of the category sent with it, so
                    // the receiver must look it up in that same array.
                    intent.putExtra("SELECT_SMILEY_POSITION", selectedPosition);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    MessageUtils.showMessage(getApplicationContext(), "Select Atleast 1 Smiley");
                }
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super already finishes without setting a result, so the caller receives RESULT_CANCELED.
        super.onBackPressed();
        finish();
    }

    private void loadBannerAd() {
        // The banner loads only when the isAdVisible resource is true; otherwise the view is left
        // unloaded.
        if (this.getResources().getBoolean(R.bool.isAdVisible)) {
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new SmileyAdListener(this));
        }
    }
}
