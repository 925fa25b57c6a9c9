/*
 * Lets the user compose a styled text item and sends the chosen settings back to the calling
 * screen. onCreate binds the views and builds three dynamic rows into horizontal scroll views: one
 * font sample per entry of AppData.fontFiles, one tinted swatch per palette color, and one
 * thumbnail per shared pattern. Taps on the toolbar buttons and the fourteen gradient buttons all
 * go through the activity's single onClick, which either toggles which panel is visible or applies
 * a gradient to the preview TextView. The fields shaderEnabled, patternEnabled, shaderPos,
 * textColor, patternIndex and typefaceIndex hold the current choice, and the Done menu item packs
 * them into the result Intent.
 */
package creative.photo.frames.glass.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import creative.photo.frames.glass.ShapeUtils.PatternShape;
import creative.photo.frames.glass.utils.AppData;
import creative.photo.frames.glass.utils.ColorGradients;
import creative.photo.frames.holi.R;

/**
 * Registered as the click listener for every static button, so onClick tells them apart by view
 * id; the dynamic rows use their own listener objects, each given this activity.
 */
public class AddtextActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView addNewTextBtn;
    Activity activity;
    HorizontalScrollView styleScroll, colorScroll, patternScroll;
    ImageView backColorPlatterBtn, backMultiColorPlatterBtn;
    String defaultText = "hello";
    EditText inputEditText;
    LinearLayout colorPlatterLayout, multiColorPlatterLayout;
    ImageView multiColorSelectBtn, rainbowColorBtn, yellowOrangeColorBtn, redBlueColorBtn, orangePinkColorBtn;
    ImageView purpleOrangeColorBtn, tealLightBlueColorBtn, cyanLightGreenColorBtn, ltBlueGreenColorBtn,
            dpOrangeBlueGreyColorBtn, dpOrangePurpleColorBtn, tealPinkColorBtn, tealGreyColorBtn, cyanBlueColorBtn, yellowGreenColorBtn;
    ImageView setStyleBtn, setColorBtn, setPatternBtn;
    Toolbar toolbar;
    TextView previewText;
    /**
     * Result flags for the current fill. applyShader clears patternEnabled, and applyTextColor
     * clears both, so a plain color and a gradient are never reported together.
     */
    boolean shaderEnabled = false, patternEnabled = false;
    /**
     * Gradient number from 0 to 13 in the order applyShader tests it; sent as TEXT_SHADER_POS even
     * when shaderEnabled is false.
     */
    int shaderPos = 0;
    /**
     * All three start at 0, so a result sent before any choice reports color 0, pattern 0 and font
     * 0.
     */
    int textColor, patternIndex, typefaceIndex;
    AdView adView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is measured for the full screen without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_addtext);
        // Must run before the row builders below, because they add children into the scroll views
        // that initViews looks up; called earlier, those fields would still be null.
        initViews();
        activity=AddtextActivity.this;
        // Built before loadAd, which passes this request to the banner; reversing the two lines
        // would load with a null request.
        adRequest = new AdRequest.Builder().build();
        loadAd();
        addStyleButtons();
        addColorSwatches();
        // The shared pattern list is filled here before the thumbnails are built from it; with the
        // order swapped, the first opening would show an empty pattern row.
        populatePatterns();
        addPatternThumbnails();

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("ADD TEXT");
            toolbar.setTitleTextColor(Color.BLACK);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back_black_addtext));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finishes without setResult, so the caller receives RESULT_CANCELED and none
                    // of the text extras.
                    finish();
                }
            });
        }

        // Starts the preview in font 0 so it matches the typefaceIndex reported when no style is
        // tapped.
        previewText.setTypeface(Typeface.createFromAsset(getAssets(), "style/" + AppData.fontFiles[0]));

    }

    private void initViews() {
        // Each lookup depends on activity_addtext having been set as the content view; an id
        // missing from that layout yields null and the listener calls below would throw.
        adView = (AdView) findViewById(R.id.banner_adView);
        toolbar = (Toolbar) findViewById(R.id.addtext_toolbar);
        colorPlatterLayout = (LinearLayout) findViewById(R.id.layout_colorplatteADDTEXT);
        multiColorPlatterLayout = (LinearLayout) findViewById(R.id.layout_multicolorplatteADDTEXT);
        backColorPlatterBtn = (ImageView) findViewById(R.id.btn_backcolorplatterADDTEXT);
        backMultiColorPlatterBtn = (ImageView) findViewById(R.id.btn_backmulticolorplatterADDTEXT);
        multiColorSelectBtn = (ImageView) findViewById(R.id.btn_multicolorcolorselectADDTEXT);
        rainbowColorBtn = (ImageView) findViewById(R.id.btn_rainbowcolorADDTEXT);
        yellowOrangeColorBtn = (ImageView) findViewById(R.id.btn_yelloworangecolorADDTEXT);
        redBlueColorBtn = (ImageView) findViewById(R.id.btn_redbluecolorADDTEXT);
        orangePinkColorBtn = (ImageView) findViewById(R.id.btn_orangepinkcolorADDTEXT);
        tealGreyColorBtn = (ImageView) findViewById(R.id.btn_tealgreycolorADDTEXT);
        cyanBlueColorBtn = (ImageView) findViewById(R.id.btn_cyanbluecolorADDTEXT);
        yellowGreenColorBtn = (ImageView) findViewById(R.id.btn_yellowgreencolorADDTEXT);
        ltBlueGreenColorBtn = (ImageView) findViewById(R.id.btn_ltbluegreencolorADDTEXT);
        dpOrangeBlueGreyColorBtn = (ImageView) findViewById(R.id.btn_dporangebluegreycolorADDTEXT);
        dpOrangePurpleColorBtn = (ImageView) findViewById(R.id.btn_dporangepurplecolorADDTEXT);
        tealPinkColorBtn = (ImageView) findViewById(R.id.btn_tealpinkcolorADDTEXT);
        purpleOrangeColorBtn = (ImageView) findViewById(R.id.btn_purpleorangecolorADDTEXT);
        tealLightBlueColorBtn = (ImageView) findViewById(R.id.btn_teallightbluecolorADDTEXT);
        cyanLightGreenColorBtn = (ImageView) findViewById(R.id.btn_cyanlightgreencolorADDTEXT);

        // The fourteen gradient buttons share this activity as listener; onClick maps each id to
        // one gradient number.
        rainbowColorBtn.setOnClickListener(AddtextActivity.this);
        yellowOrangeColorBtn.setOnClickListener(AddtextActivity.this);
        redBlueColorBtn.setOnClickListener(AddtextActivity.this);
        orangePinkColorBtn.setOnClickListener(AddtextActivity.this);
        tealGreyColorBtn.setOnClickListener(AddtextActivity.this);
        cyanBlueColorBtn.setOnClickListener(AddtextActivity.this);
        yellowGreenColorBtn.setOnClickListener(AddtextActivity.this);
        ltBlueGreenColorBtn.setOnClickListener(AddtextActivity.this);
        dpOrangeBlueGreyColorBtn.setOnClickListener(AddtextActivity.this);
        dpOrangePurpleColorBtn.setOnClickListener(AddtextActivity.this);
        tealPinkColorBtn.setOnClickListener(AddtextActivity.this);
        purpleOrangeColorBtn.setOnClickListener(AddtextActivity.this);
        tealLightBlueColorBtn.setOnClickListener(AddtextActivity.this);
        cyanLightGreenColorBtn.setOnClickListener(AddtextActivity.this);
        addNewTextBtn = (ImageView) findViewById(R.id.btn_addnewtext);
        setStyleBtn = (ImageView) findViewById(R.id.btn_setstyletext);
        setColorBtn = (ImageView) findViewById(R.id.btn_setcolortext);
        setPatternBtn = (ImageView) findViewById(R.id.btn_setpatterntext);
        previewText = (TextView) findViewById(R.id.txt_previewtext);

        patternScroll = (HorizontalScrollView) findViewById(R.id.hscrollview_pattern);
        colorScroll = (HorizontalScrollView) findViewById(R.id.hscrollview_color);
        styleScroll = (HorizontalScrollView) findViewById(R.id.hscrollview_style);

        // The four toolbar-style buttons, the two back buttons and the multicolor button also
        // route to onClick.
        addNewTextBtn.setOnClickListener(AddtextActivity.this);
        setStyleBtn.setOnClickListener(AddtextActivity.this);
        setColorBtn.setOnClickListener(AddtextActivity.this);
        setPatternBtn.setOnClickListener(AddtextActivity.this);
        backColorPlatterBtn.setOnClickListener(AddtextActivity.this);
        backMultiColorPlatterBtn.setOnClickListener(AddtextActivity.this);
        multiColorSelectBtn.setOnClickListener(AddtextActivity.this);
    }

    @Override
    public void onClick(View v) {
        // Each case compares against generated resource ids; an id with no case is ignored.
        switch (v.getId()) {
            case R.id.btn_addnewtext:
                showAddTextDialog();
                break;
            case R.id.btn_setstyletext:
                // The style row works like a toggle. Opening it hides the pattern row and both
                // palettes; closing it hides all four panels, so at most one is ever open from
                // this button.
                if (styleScroll.getVisibility() == View.GONE) {
                    styleScroll.setVisibility(View.VISIBLE);
                    patternScroll.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.GONE);

                } else {
                    styleScroll.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    patternScroll.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_setcolortext:
                // Opening the palette hides the style and pattern rows and the gradient list. A
                // second tap closes the palette together with those rows.
                if (colorPlatterLayout.getVisibility() == View.GONE) {
                    colorPlatterLayout.setVisibility(View.VISIBLE);
                    patternScroll.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);

                } else {
                    colorPlatterLayout.setVisibility(View.GONE);
                    patternScroll.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);

                }
                break;
            case R.id.btn_setpatterntext:
                // Same toggle pattern as the style row, with the pattern row as the panel being
                // opened or closed.
                if (patternScroll.getVisibility() == View.GONE) {
                    patternScroll.setVisibility(View.VISIBLE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);

                } else {
                    patternScroll.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);

                }
                break;
            case R.id.btn_tealgreycolorADDTEXT:
                // shaderEnabled has to be set before applyShader, which does nothing while the
                // flag is false. shaderPos and the argument must stay equal: the argument picks
                // the colors, shaderPos is what gets reported. For example, teal-grey sets 4 and
                // applyShader(4) uses tealGreyColors.
                shaderEnabled = true;
                shaderPos = 4;
                applyShader(4);
                break;
            case R.id.btn_cyanbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 5;
                applyShader(5);
                break;
            case R.id.btn_yellowgreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 6;
                applyShader(6);
                break;
            case R.id.btn_dporangebluegreycolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 8;
                applyShader(8);
                break;
            case R.id.btn_dporangepurplecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 9;
                applyShader(9);
                break;
            case R.id.btn_ltbluegreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 7;
                applyShader(7);
                break;
            case R.id.btn_tealpinkcolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 10;
                applyShader(10);
                break;
            case R.id.btn_orangepinkcolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 3;
                applyShader(3);
                break;
            case R.id.btn_yelloworangecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 1;
                applyShader(1);
                break;
            case R.id.btn_redbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 2;
                applyShader(2);
                break;
            case R.id.btn_purpleorangecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 11;
                applyShader(11);
                break;
            case R.id.btn_rainbowcolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 0;
                applyShader(0);
                break;
            case R.id.btn_teallightbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 12;
                applyShader(12);
                break;
            case R.id.btn_cyanlightgreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 13;
                applyShader(13);
                break;
            case R.id.btn_multicolorcolorselectADDTEXT:
                // Only switches when the single-color palette is showing; from any other state the
                // tap has no effect.
                if (colorPlatterLayout.getVisibility() == View.VISIBLE) {
                    colorPlatterLayout.setVisibility(View.GONE);
                    multiColorPlatterLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_backmulticolorplatterADDTEXT:
                // Reverse of the multicolor switch: returns from the gradient list to the
                // single-color palette, again only when the gradient list is showing.
                if (multiColorPlatterLayout.getVisibility() == View.VISIBLE) {
                    multiColorPlatterLayout.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_backcolorplatterADDTEXT:
                // Hides only the palette and opens nothing else, so after this tap no panel is
                // showing.
                colorPlatterLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Font index i here matches AppData.fontFiles[i]. onCreate shows fontFiles[0] and
     * typefaceIndex starts at 0, so the preview and the result agree before any tap.
     */
    private void addStyleButtons() {
        try {
            // Every font sample goes into one horizontal container, which is added to styleScroll
            // only after the loop finishes. If any font fails to load, the exception skips that
            // add and the style row stays empty.
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            // One sample per font file; sample i is drawn in fontFiles[i] and its listener is
            // given i, so the order of the array defines the style indices.
            for (int i = 0; i < AppData.fontFiles.length; i++) {
                TextView tv = new TextView(this);
                linearLayout.addView(tv);
                tv.setText("Style");
                tv.setTextColor(Color.BLACK);
                tv.setTextSize(24);
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "style/" + AppData.fontFiles[i]));
                tv.setPadding(20, 8, 20, 8);
                linearLayout.setBackgroundColor(Color.parseColor("#bcbcbc"));
                tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tv.setOnClickListener(new FontClickListener(this, i));
            }
            styleScroll.addView(linearLayout);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addColorSwatches() {
        try {
            // With an empty palette no container is added, and colorScroll stays empty.
            if (!ColorGradients.getColors().isEmpty()) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < ColorGradients.getColors().size(); i++) {
                    ImageView imageView = new ImageView(this);
                    // Each swatch carries its index as its view id and its color int as its tag,
                    // so both can be read back from the clicked view.
                    imageView.setId(i);
                    imageView.setTag(ColorGradients.getColors().get(i));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageResource(R.drawable.img_color);
                    // Tint the swatch image with the palette color
                    imageView.setColorFilter(new PorterDuffColorFilter(ColorGradients.getColors().get(i), PorterDuff.Mode.MULTIPLY));
                    linearLayout.addView(imageView);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // A new listener object is made for each swatch, all given this activity and
                    // none given the index.
                    imageView.setOnClickListener(new AddtextColorClickListener(this));
                }
                colorScroll.addView(linearLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void applyTextColor(int color) {
        try {
            // Clearing the paint's shader is needed because a shader overrides the text color;
            // without it a gradient or pattern would keep showing. Both flags are reset so the
            // result reports a plain color. Both branches record the color in textColor, so the
            // color that is shown and the color that is reported always agree.
            if (shaderEnabled || patternEnabled) {
                previewText.getPaint().setShader(null);
                previewText.setTextColor(color);
                textColor = color;
                shaderEnabled = false;
                patternEnabled = false;
            } else {
                previewText.setTextColor(color);
                textColor = color;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addPatternThumbnails() {
        try {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // One thumbnail per entry in the shared list, in list order, so thumbnail i stands for
            // AppData.patterns.get(i) and its listener is given i.
            for (int i = 0; i < AppData.patterns.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Decoded with 90 by 90 as the target size to keep the bitmaps small, then shown
                // in a 100 by 100 pixel view with center crop.
                imageView.setImageBitmap(AppData.decodeSampledBitmap(getResources(), AppData.patterns.get(i).getDrawableId(), 90, 90));
                linearLayout.addView(imageView);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
                imageView.setOnClickListener(new TextureClickListener(this, i));
            }
            patternScroll.addView(linearLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Adds the addtext_menu items, including the Done item handled below, to the toolbar set
        // as action bar in onCreate.
        menuInflater.inflate(R.menu.addtext_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.addtext_done:
                // TEXT is taken from the preview, not from the dialog field, so it is whatever the
                // preview shows at the moment Done is tapped. The other extras come directly from
                // the state fields, and both flags are sent so the receiver can tell which fill
                // applies.
                Intent intent = new Intent();
                intent.putExtra("TEXT", previewText.getText().toString());
                intent.putExtra("TEXT_COLOR", textColor);
                intent.putExtra("TEXT_TYPEFACE_POS", typefaceIndex);
                intent.putExtra("TEXT_PATTERN_POS", patternIndex);
                intent.putExtra("TEXT_PATTERN_ENABLED", patternEnabled);
                intent.putExtra("TEXT_SHADER_POS", shaderPos);
                intent.putExtra("TEXT_SHADER_ENABLED", shaderEnabled);
                // RESULT_OK together with this Intent reaches the caller's activity-result
                // callback once finish() closes the screen.
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // No result is set on this path, so the caller gets RESULT_CANCELED, just as it does from
        // the toolbar back arrow.
        super.onBackPressed();
        finish();
    }

    private void populatePatterns() {
        try {
            // AppData.patterns is a static list shared by the whole process. The empty check fills
            // it only on the first creation; without it, each reopening would append another 52
            // entries and the thumbnails would repeat. Position k in the list holds pattern(k+1),
            // so index 0 is pattern1 and index 51 is pattern52.
            if (AppData.patterns.isEmpty()) {
                AppData.patterns.add(new PatternShape(R.drawable.pattern1));
                AppData.patterns.add(new PatternShape(R.drawable.pattern2));
                AppData.patterns.add(new PatternShape(R.drawable.pattern3));
                AppData.patterns.add(new PatternShape(R.drawable.pattern4));
                AppData.patterns.add(new PatternShape(R.drawable.pattern5));
                AppData.patterns.add(new PatternShape(R.drawable.pattern6));
                AppData.patterns.add(new PatternShape(R.drawable.pattern7));
                AppData.patterns.add(new PatternShape(R.drawable.pattern8));
                AppData.patterns.add(new PatternShape(R.drawable.pattern9));
                AppData.patterns.add(new PatternShape(R.drawable.pattern10));
                AppData.patterns.add(new PatternShape(R.drawable.pattern11));
                AppData.patterns.add(new PatternShape(R.drawable.pattern12));
                AppData.patterns.add(new PatternShape(R.drawable.pattern13));
                AppData.patterns.add(new PatternShape(R.drawable.pattern14));
                AppData.patterns.add(new PatternShape(R.drawable.pattern15));
                AppData.patterns.add(new PatternShape(R.drawable.pattern16));
                AppData.patterns.add(new PatternShape(R.drawable.pattern17));
                AppData.patterns.add(new PatternShape(R.drawable.pattern18));
                AppData.patterns.add(new PatternShape(R.drawable.pattern19));
                AppData.patterns.add(new PatternShape(R.drawable.pattern20));
                AppData.patterns.add(new PatternShape(R.drawable.pattern21));
                AppData.patterns.add(new PatternShape(R.drawable.pattern22));
                AppData.patterns.add(new PatternShape(R.drawable.pattern23));
                AppData.patterns.add(new PatternShape(R.drawable.pattern24));
                AppData.patterns.add(new PatternShape(R.drawable.pattern25));
                AppData.patterns.add(new PatternShape(R.drawable.pattern26));
                AppData.patterns.add(new PatternShape(R.drawable.pattern27));
                AppData.patterns.add(new PatternShape(R.drawable.pattern28));
                AppData.patterns.add(new PatternShape(R.drawable.pattern29));
                AppData.patterns.add(new PatternShape(R.drawable.pattern30));
                AppData.patterns.add(new PatternShape(R.drawable.pattern31));
                AppData.patterns.add(new PatternShape(R.drawable.pattern32));
                AppData.patterns.add(new PatternShape(R.drawable.pattern33));
                AppData.patterns.add(new PatternShape(R.drawable.pattern34));
                AppData.patterns.add(new PatternShape(R.drawable.pattern35));
                AppData.patterns.add(new PatternShape(R.drawable.pattern36));
                AppData.patterns.add(new PatternShape(R.drawable.pattern37));
                AppData.patterns.add(new PatternShape(R.drawable.pattern38));
                AppData.patterns.add(new PatternShape(R.drawable.pattern39));
                AppData.patterns.add(new PatternShape(R.drawable.pattern40));
                AppData.patterns.add(new PatternShape(R.drawable.pattern41));
                AppData.patterns.add(new PatternShape(R.drawable.pattern42));
                AppData.patterns.add(new PatternShape(R.drawable.pattern43));
                AppData.patterns.add(new PatternShape(R.drawable.pattern44));
                AppData.patterns.add(new PatternShape(R.drawable.pattern45));
                AppData.patterns.add(new PatternShape(R.drawable.pattern46));
                AppData.patterns.add(new PatternShape(R.drawable.pattern47));
                AppData.patterns.add(new PatternShape(R.drawable.pattern48));
                AppData.patterns.add(new PatternShape(R.drawable.pattern49));
                AppData.patterns.add(new PatternShape(R.drawable.pattern50));
                AppData.patterns.add(new PatternShape(R.drawable.pattern51));
                AppData.patterns.add(new PatternShape(R.drawable.pattern52));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showAddTextDialog() {
        try {
            // Inflated with no parent because the dialog supplies the container once setView
            // attaches it.
            View view = LayoutInflater.from(this).inflate(R.layout.addtext_edittext, null);
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this, R.style.AlertNativeStyle);
            builder.setTitle("Add New Text");
            builder.setView(view);
            // Kept in a field rather than a local, so it is still reachable after this method
            // returns; each call replaces it with the new dialog's field.
            inputEditText = (EditText) view.findViewById(R.id.edt_addtext);
            inputEditText.requestFocus();
            inputEditText.setHint("Enter Text");
            inputEditText.setTextColor(Color.parseColor("#4d6571"));
            // Both button listeners receive this activity; the dialog closes after either button
            // is pressed.
            builder.setPositiveButton("OK", new TextInputOkListener(this));
            builder.setNegativeButton("CANCEL", new AddtextDismissListener(this));
            // Any failure while building the dialog is caught below, so no dialog appears and the
            // preview is left unchanged.
            builder.create().show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyShader(int pos) {
        Shader textShader;
        // Starts as an empty array. A pos outside 0 to 13 leaves it empty, LinearGradient then
        // throws because it needs at least two colors, and the catch prints the error. In that
        // case the preview is untouched, but patternEnabled has already been cleared.
        int[] colors = new int[0];
        try {
            if (shaderEnabled) {
                // The gradient replaces any pattern, so only the gradient is reported.
                patternEnabled = false;
                if (pos == 0)
                    colors = ColorGradients.rainbowColors();
                else if (pos == 1)
                    colors = ColorGradients.yellowOrangeColors();
                else if (pos == 2)
                    colors = ColorGradients.redBlueColors();
                else if (pos == 3)
                    colors = ColorGradients.orangePinkColors();
                else if (pos == 4)
                    colors = ColorGradients.tealGreyColors();
                else if (pos == 5)
                    colors = ColorGradients.cyanBlueColors();
                else if (pos == 6)
                    colors = ColorGradients.yellowGreenColors();
                else if (pos == 7)
                    colors = ColorGradients.ltBlueGreenColors();
                else if (pos == 8)
                    colors = ColorGradients.dpOrangeBlueGreyColors();
                else if (pos == 9)
                    colors = ColorGradients.dpOrangePurpleColors();
                else if (pos == 10)
                    colors = ColorGradients.tealPinkColors();
                else if (pos == 11)
                    colors = ColorGradients.purpleOrangeColors();
                else if (pos == 12)
                    colors = ColorGradients.tealLightBlueColors();
                else if (pos == 13)
                    colors = ColorGradients.cyanLightGreenColors();
                // Vertical mirrored gradient, rotated 180 degrees, painted on the preview text
                textShader = new LinearGradient(0, 0, 0, 150, colors, null, Shader.TileMode.MIRROR);
                Matrix matrix = new Matrix();
                matrix.setRotate(180);
                textShader.setLocalMatrix(matrix);
                // Uses the TextView's own paint for the software layer, the same paint object
                // whose shader is replaced two lines later.
                previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, previewText.getPaint());
                // Re-sets the preview with its current text. A non-empty string is set directly
                // and an empty one is read back, so the content stays the same while the view is
                // refreshed; the shader is applied afterwards.
                setPreviewText(previewText.getText().toString());
                previewText.getPaint().setShader(textShader);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sets the given text, or re-applies the current text when it is empty
    void setPreviewText(String trim) {
        try {
            // The argument is compared as given and not trimmed. "Hi" is shown as-is, while ""
            // makes the preview set its current text again. A null argument throws inside the try
            // and is only printed.
            if (!trim.equals("")) {
                previewText.setText(trim);
            } else {
                String text = previewText.getText().toString();
                previewText.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAd() {
        // Gated by the isAdVisible boolean resource. When it is false, no request is made and no
        // listener is attached, and the banner view stays in the layout without content.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            adView.loadAd(adRequest);
            // Attached after loadAd is called, receiving this activity.
            adView.setAdListener(new AddtextAdListener(this));
        }
    }


}
