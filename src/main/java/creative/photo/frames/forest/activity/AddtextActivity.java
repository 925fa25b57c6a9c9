/*
 * Runs a screen where the user types a line of text, styles its preview with a font, a solid
 * color, a gradient or a pattern, and sends the chosen settings back to the activity that started
 * it. onCreate wires the views, optionally loads a banner ad, then builds the font, color and
 * pattern rows at run time from the shared lists in AppData and ColorGradients. Taps reach
 * onClick, which toggles which row or palette is shown, or switches the preview to one of fourteen
 * gradients. The flags shaderEnabled and patternEnabled, together with shaderPos, patternPos,
 * typefacePos and textColor, hold the current choice, and the Done menu item packs them into the
 * result intent.
 */
package creative.photo.frames.forest.activity;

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
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import creative.photo.frames.glass.ShapeUtils.PatternShape;
import creative.photo.frames.glass.utils.ColorGradients;
import creative.photo.frames.glass.utils.AppData;
import creative.photo.frames.holi.R;

/**
 * Implements View.OnClickListener so one onClick handles the fixed buttons from the layout. The
 * rows built at run time use separate listener objects that receive this activity.
 */
public class AddtextActivity extends AppCompatActivity implements View.OnClickListener {

    Activity activity;
    HorizontalScrollView styleScroll;
    HorizontalScrollView colorScroll;
    HorizontalScrollView patternScroll;
    ImageView addTextButton;
    ImageView setStyleButton;
    ImageView setColorButton;
    ImageView setPatternButton;
    ImageView backColorPlatterButton;
    ImageView backMulticolorPlatterButton;
    ImageView multicolorSelectButton;
    ImageView rainbowButton;
    ImageView yellowOrangeButton;
    ImageView redBlueButton;
    ImageView orangePinkButton;
    ImageView tealGreyButton;
    ImageView cyanBlueButton;
    ImageView yellowGreenButton;
    ImageView ltBlueGreenButton;
    ImageView dpOrangeBlueGreyButton;
    ImageView dpOrangePurpleButton;
    ImageView tealPinkButton;
    ImageView purpleOrangeButton;
    ImageView tealLightBlueButton;
    ImageView cyanLightGreenButton;
    LinearLayout colorPlatter;
    LinearLayout multicolorPlatter;
    TextView previewText;
    EditText textInput;
    String defaultText ="hello";
    /**
     * True while a gradient paints the preview. applyGradient relies on it being set, and clears
     * patternEnabled when it runs, while applySolidColor clears both flags.
     */
    boolean shaderEnabled = false;
    /**
     * Index 0 to 13 of the selected gradient. It matches the branch order in applyGradient and is
     * sent back as TEXT_SHADER_POS.
     */
    int shaderPos = 0;
    AdRequest adRequest;
    AdView bannerAdView;
    boolean patternEnabled = false;
    /**
     * These start at 0 as Java int fields. Whatever values they hold when Done is tapped are
     * returned as TEXT_PATTERN_POS, TEXT_TYPEFACE_POS and TEXT_COLOR. Within this class, textColor
     * changes only in applySolidColor.
     */
    int patternPos,typefacePos,textColor;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window is already fullscreen when the layout is first
        // inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_addtext);

        // Every later step reads fields assigned here. This call has to follow setContentView and
        // precede the ad, row-building and toolbar code, or those fields are still null.
        initViews();

        activity = AddtextActivity.this;

        adRequest = new AdRequest.Builder().build();
        // Uses the request built on the line above, so the two lines must stay in this order.
        loadAdIfVisible();

        // The three builders add their rows into styleScroll, colorScroll and patternScroll, which
        // initViews has already looked up.
        addStyleButtons();

        addColorSwatches();

        // Must run before addPatternButtons, which builds one button per entry in
        // AppData.patterns. With an empty list, no pattern buttons appear.
        populatePatterns();

        addPatternButtons();

        // The toolbar becomes the action bar that hosts the Done menu item. The null check guards
        // the title and navigation setup in case no action bar is attached.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("ADD TEXT");
            toolbar.setTitleTextColor(Color.BLACK);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back_black_addtext));
            toolbar.setNavigationOnClickListener(new BackButtonListener(this));
        }

        // Reads AppData.fontFiles[0] outside any try block. The array must hold at least one name,
        // and that file must exist under the assets folder "style/", or onCreate throws. This is
        // the same font the first Style sample uses.
        previewText.setTypeface(Typeface.createFromAsset(getAssets(), "style/" + AppData.fontFiles[0]));
    }

    /**
     * Looks up every view by id and registers this activity as click listener for the fourteen
     * gradient buttons and the seven control buttons, so all of them route to onClick.
     */
    private void initViews() {

        bannerAdView = (AdView) findViewById(R.id.banner_adView);

        toolbar = (Toolbar) findViewById(R.id.addtext_toolbar);
        colorPlatter = (LinearLayout) findViewById(R.id.layout_colorplatteADDTEXT);
        multicolorPlatter = (LinearLayout) findViewById(R.id.layout_multicolorplatteADDTEXT);
        backColorPlatterButton = (ImageView) findViewById(R.id.btn_backcolorplatterADDTEXT);
        backMulticolorPlatterButton = (ImageView) findViewById(R.id.btn_backmulticolorplatterADDTEXT);
        multicolorSelectButton = (ImageView) findViewById(R.id.btn_multicolorcolorselectADDTEXT);

        rainbowButton = (ImageView) findViewById(R.id.btn_rainbowcolorADDTEXT);
        yellowOrangeButton = (ImageView) findViewById(R.id.btn_yelloworangecolorADDTEXT);
        redBlueButton = (ImageView) findViewById(R.id.btn_redbluecolorADDTEXT);
        orangePinkButton = (ImageView) findViewById(R.id.btn_orangepinkcolorADDTEXT);
        tealGreyButton = (ImageView) findViewById(R.id.btn_tealgreycolorADDTEXT);
        cyanBlueButton = (ImageView) findViewById(R.id.btn_cyanbluecolorADDTEXT);
        yellowGreenButton = (ImageView) findViewById(R.id.btn_yellowgreencolorADDTEXT);
        ltBlueGreenButton = (ImageView) findViewById(R.id.btn_ltbluegreencolorADDTEXT);
        dpOrangeBlueGreyButton = (ImageView) findViewById(R.id.btn_dporangebluegreycolorADDTEXT);
        dpOrangePurpleButton = (ImageView) findViewById(R.id.btn_dporangepurplecolorADDTEXT);
        tealPinkButton = (ImageView) findViewById(R.id.btn_tealpinkcolorADDTEXT);
        purpleOrangeButton = (ImageView) findViewById(R.id.btn_purpleorangecolorADDTEXT);
        tealLightBlueButton = (ImageView) findViewById(R.id.btn_teallightbluecolorADDTEXT);
        cyanLightGreenButton = (ImageView) findViewById(R.id.btn_cyanlightgreencolorADDTEXT);

        rainbowButton.setOnClickListener(this);
        yellowOrangeButton.setOnClickListener(this);
        redBlueButton.setOnClickListener(this);
        orangePinkButton.setOnClickListener(this);
        tealGreyButton.setOnClickListener(this);
        cyanBlueButton.setOnClickListener(this);
        yellowGreenButton.setOnClickListener(this);
        ltBlueGreenButton.setOnClickListener(this);
        dpOrangeBlueGreyButton.setOnClickListener(this);
        dpOrangePurpleButton.setOnClickListener(this);
        tealPinkButton.setOnClickListener(this);
        purpleOrangeButton.setOnClickListener(this);
        tealLightBlueButton.setOnClickListener(this);
        cyanLightGreenButton.setOnClickListener(this);

        addTextButton = (ImageView) findViewById(R.id.btn_addnewtext);
        setStyleButton = (ImageView) findViewById(R.id.btn_setstyletext);
        setColorButton = (ImageView) findViewById(R.id.btn_setcolortext);
        setPatternButton = (ImageView) findViewById(R.id.btn_setpatterntext);

        previewText = (TextView) findViewById(R.id.txt_previewtext);

        patternScroll = (HorizontalScrollView) findViewById(R.id.hscrollview_pattern);
        colorScroll = (HorizontalScrollView) findViewById(R.id.hscrollview_color);
        styleScroll = (HorizontalScrollView) findViewById(R.id.hscrollview_style);

        addTextButton.setOnClickListener(this);
        setStyleButton.setOnClickListener(this);
        setColorButton.setOnClickListener(this);
        setPatternButton.setOnClickListener(this);
        backColorPlatterButton.setOnClickListener(this);
        backMulticolorPlatterButton.setOnClickListener(this);
        multicolorSelectButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Cases compare against layout ids only. The run-time swatches numbered 0 to n-1 in
        // addColorSwatches never arrive here, because each of them gets its own listener.
        switch (v.getId()) {

            case R.id.btn_addnewtext:
                showAddTextDialog();
                break;
            case R.id.btn_setstyletext:
                // Style, color and pattern buttons act as toggles. If the target row is hidden, it
                // is shown and the others are hidden, so one row is visible at a time. Tapping the
                // same button again hides it.
                if (styleScroll.getVisibility() == View.GONE) {
                    patternScroll.setVisibility(View.GONE);
                    colorPlatter.setVisibility(View.GONE);
                    multicolorPlatter.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.VISIBLE);
                } else {
                    styleScroll.setVisibility(View.GONE);
                    colorPlatter.setVisibility(View.GONE);
                    multicolorPlatter.setVisibility(View.GONE);
                    patternScroll.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_setcolortext:
                // Opening the single-color palette hides the other three panels. Closing it hides
                // the palette and the style and pattern rows, but leaves multicolorPlatter as it
                // is.
                if (colorPlatter.getVisibility() == View.GONE) {
                    colorPlatter.setVisibility(View.VISIBLE);
                    patternScroll.setVisibility(View.GONE);
                    multicolorPlatter.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                } else {
                    colorPlatter.setVisibility(View.GONE);
                    patternScroll.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);

                }
                break;
            case R.id.btn_setpatterntext:
                if (patternScroll.getVisibility() == View.GONE) {
                    patternScroll.setVisibility(View.VISIBLE);
                    colorPlatter.setVisibility(View.GONE);
                    multicolorPlatter.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                } else {
                    patternScroll.setVisibility(View.GONE);
                    colorPlatter.setVisibility(View.GONE);
                    multicolorPlatter.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                }
                break;
            // Closes only the single-color palette, leaving the other rows unchanged.
            case R.id.btn_backcolorplatterADDTEXT:
                colorPlatter.setVisibility(View.GONE);
                break;
            case R.id.btn_backmulticolorplatterADDTEXT:
                // The back arrow in the multicolor palette returns to the single-color palette,
                // but only while the multicolor palette is showing. Otherwise the tap does
                // nothing.
                if (multicolorPlatter.getVisibility() == View.VISIBLE) {
                    multicolorPlatter.setVisibility(View.GONE);
                    colorPlatter.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_multicolorcolorselectADDTEXT:
                // Switches from the single-color palette to the multicolor one. A tap while the
                // single-color palette is hidden is ignored.
                if (colorPlatter.getVisibility() == View.VISIBLE) {
                    colorPlatter.setVisibility(View.GONE);
                    multicolorPlatter.setVisibility(View.VISIBLE);
                }
                break;
            // Each gradient button sets the flag before calling applyGradient, because
            // applyGradient does nothing while shaderEnabled is false. The stored index selects
            // the color array there. For example, the red-blue button stores 2, which picks
            // ColorGradients.redBlueColors().
            case R.id.btn_rainbowcolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 0;
                applyGradient(shaderPos);
                break;
            case R.id.btn_yelloworangecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 1;
                applyGradient(shaderPos);
                break;
            case R.id.btn_redbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 2;
                applyGradient(shaderPos);
                break;
            case R.id.btn_orangepinkcolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 3;
                applyGradient(shaderPos);
                break;
            case R.id.btn_tealgreycolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 4;
                applyGradient(shaderPos);
                break;
            case R.id.btn_cyanbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 5;
                applyGradient(shaderPos);
                break;
            case R.id.btn_yellowgreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 6;
                applyGradient(shaderPos);
                break;
            case R.id.btn_ltbluegreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 7;
                applyGradient(shaderPos);
                break;
            case R.id.btn_dporangebluegreycolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 8;
                applyGradient(shaderPos);
                break;
            case R.id.btn_dporangepurplecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 9;
                applyGradient(shaderPos);
                break;
            case R.id.btn_tealpinkcolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 10;
                applyGradient(shaderPos);
                break;
            case R.id.btn_purpleorangecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 11;
                applyGradient(shaderPos);
                break;
            case R.id.btn_teallightbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 12;
                applyGradient(shaderPos);
                break;
            case R.id.btn_cyanlightgreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 13;
                applyGradient(shaderPos);
                break;
        }
    }

    // Paints the preview text with the gradient chosen by its position.
    public void applyGradient(int selectedShaderPos) {

        // Starts as an empty array and is replaced only for an index from 0 to 13. For any other
        // index it stays empty, LinearGradient throws on fewer than two colors, and the catch
        // absorbs it before the layer or shader is touched.
        int[] colors = new int[0];
        try {
            // Returns without change unless the caller set shaderEnabled first. Every gradient
            // case in onClick sets it before calling.
            if (shaderEnabled) {
                // The gradient replaces any pattern, so only the gradient is reported.
                patternEnabled = false;
                if (selectedShaderPos == 0) {
                    colors = ColorGradients.rainbowColors();
                } else if (selectedShaderPos == 1) {
                    colors = ColorGradients.yellowOrangeColors();
                } else if (selectedShaderPos == 2) {
                    colors = ColorGradients.redBlueColors();
                } else if (selectedShaderPos == 3) {
                    colors = ColorGradients.orangePinkColors();
                } else if (selectedShaderPos == 4) {
                    colors = ColorGradients.tealGreyColors();
                } else if (selectedShaderPos == 5) {
                    colors = ColorGradients.cyanBlueColors();
                } else if (selectedShaderPos == 6) {
                    colors = ColorGradients.yellowGreenColors();
                } else if (selectedShaderPos == 7) {
                    colors = ColorGradients.ltBlueGreenColors();
                } else if (selectedShaderPos == 8) {
                    colors = ColorGradients.dpOrangeBlueGreyColors();
                } else if (selectedShaderPos == 9) {
                    colors = ColorGradients.dpOrangePurpleColors();
                } else if (selectedShaderPos == 10) {
                    colors = ColorGradients.tealPinkColors();
                } else if (selectedShaderPos == 11) {
                    colors = ColorGradients.purpleOrangeColors();
                } else if (selectedShaderPos == 12) {
                    colors = ColorGradients.tealLightBlueColors();
                } else if (selectedShaderPos == 13) {
                    colors = ColorGradients.cyanLightGreenColors();
                }
                // Builds a vertical gradient from y=0 to y=150 view pixels, with the colors evenly
                // spaced because positions are null. MIRROR repeats it back and forth beyond that
                // span, so text taller than 150 pixels shows the colors reversing instead of
                // holding the last one.
                Shader textShader = new LinearGradient(0, 0, 0, 150, colors, null, Shader.TileMode.MIRROR);

                Matrix matrix = new Matrix();
                // The rotation pivots on the origin (0,0), not the view's center. It goes into the
                // shader's local matrix, so it changes where the gradient is sampled without
                // moving the text.
                matrix.setRotate(180);

                textShader.setLocalMatrix(matrix);

                // Puts the view on a software layer drawn with its own paint, the same paint
                // object that receives the shader below.
                previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, previewText.getPaint());

                // Setting the text back to itself makes the TextView request a new layout and
                // draw. That draw runs on a later frame, after setShader below has run, so the
                // preview shows the new gradient.
                setPreviewText(previewText.getText().toString());

                // While a shader is set, it supplies the text's colors in place of the paint
                // color. applySolidColor removes it again by passing null.
                previewText.getPaint().setShader(textShader);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one "Style" sample per entry in AppData.fontFiles. Each sample is set in that
     * font and tagged with its index.
     */
    private void addStyleButtons() {
        // Also the index handed to each listener, so it must advance exactly once per sample.
        int counter = 0;
        try {
            LinearLayout layout;
            layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);

            // With an empty fontFiles array, the loop adds nothing and an empty row is still
            // placed in styleScroll. A missing font asset makes createFromAsset throw, and the
            // catch then skips styleScroll.addView, so no samples appear at all.
            while (counter < AppData.fontFiles.length) {

                TextView textView;
                textView = new TextView(this);
                layout.addView(textView);

                textView.setText("Style");
                textView.setTextColor(Color.BLACK);
                textView.setTextSize(24);

                textView.setTypeface(Typeface.createFromAsset(getAssets(),
                        "style/" + AppData.fontFiles[counter]));
                textView.setPadding(20, 8, 20, 8);
                // The grey backs the whole row rather than each sample, and it is reapplied on
                // every pass.
                layout.setBackgroundColor(Color.parseColor("#bcbcbc"));
                textView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                // The index passed here matches the position in AppData.fontFiles. Index 0 is
                // the font applied to the preview in onCreate.
                textView.setOnClickListener(new AddtextFontClickListener(this, counter));
                counter = counter + 1;
            }
            styleScroll.addView(layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One tinted swatch per color in ColorGradients.getColors(). With an empty list, no row is added
     * to colorScroll.
     */
    private void addColorSwatches() {

        try {
            LinearLayout layout;
            ImageView imageView;
            if (!ColorGradients.getColors().isEmpty()) {
                layout = new LinearLayout(this);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // getColors() is called again on each pass and for each use, so the list must keep
                // its size while this loop runs.
                for (int i = 0; i < ColorGradients.getColors().size(); i++) {
                    imageView = new ImageView(this);
                    // Ids are the loop index 0 to n-1, plain integers rather than layout ids.
                    imageView.setId(i);
                    // The tag carries the swatch's color value, the same value used for the tint
                    // below, so the color can be read from the view itself.
                    imageView.setTag(ColorGradients.getColors().get(i));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageResource(R.drawable.img_color);
                    // MULTIPLY multiplies the img_color drawable by the swatch color. White areas
                    // of the drawable show exactly that color, and darker areas stay darker.
                    imageView.setColorFilter(new PorterDuffColorFilter(ColorGradients.getColors().get(i), PorterDuff.Mode.MULTIPLY));
                    layout.addView(imageView);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    // Each swatch gets its own listener instance bound to this activity. Unlike
                    // the style and pattern listeners, it receives no index.
                    imageView.setOnClickListener(new AddtextTagClickListener(this));
                }
                colorScroll.addView(layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-private, so other classes in this package can call it. When a gradient or pattern is
     * active, the shader is cleared first, because it would otherwise keep overriding the plain
     * color. Both flags are then reset so the result reports a solid color. Example: after the
     * rainbow button, passing red clears the shader, sets textColor to red, and Done sends
     * TEXT_SHADER_ENABLED false.
     */
    final void applySolidColor(int color) {
        try {
            if (shaderEnabled || patternEnabled) {
                previewText.getPaint().setShader(null);
                previewText.setTextColor(color);
                textColor = color;
                shaderEnabled = false;
                patternEnabled = false;
            } else {
                // With neither flag set there is no shader to remove, so only the color and
                // textColor change.
                previewText.setTextColor(color);
                textColor = color;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One thumbnail per entry in AppData.patterns. The index passed to the listener is the
     * position in that list.
     */
    private void addPatternButtons() {
        int counter;
        try {
            LinearLayout layout;
            layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            counter = 0;
            while (counter < AppData.patterns.size()) {

                ImageView imageView;
                imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each thumbnail is decoded from its drawable through AppData.decodeSampledBitmap
                // with a 90 by 90 request. It is shown in a 100 by 100 pixel view, with
                // CENTER_CROP filling the square. If any decode throws, the catch skips
                // patternScroll.addView, so no pattern row appears.
                imageView.setImageBitmap(AppData.decodeSampledBitmap(getResources(), AppData.patterns.get(counter).getDrawableId(), 90, 90));
                layout.addView(imageView);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
                // Passes this thumbnail's position in AppData.patterns, the same index range that
                // patternPos uses.
                imageView.setOnClickListener(new AddtextColorClickListener(this, counter));
                counter = counter + 1;
            }
            patternScroll.addView(layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the Done item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.addtext_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.addtext_done:
                // Packs the preview text and every style field into the result, and the caller
                // must read the same key strings. Both enabled flags are sent. When both are
                // false, TEXT_COLOR holds the last value passed to applySolidColor, or 0 if none
                // was.
                Intent i = new Intent();
                i.putExtra("TEXT", previewText.getText().toString());
                i.putExtra("TEXT_COLOR", textColor);
                i.putExtra("TEXT_TYPEFACE_POS", typefacePos);
                i.putExtra("TEXT_PATTERN_POS", patternPos);
                i.putExtra("TEXT_PATTERN_ENABLED", patternEnabled);
                i.putExtra("TEXT_SHADER_POS", shaderPos);
                i.putExtra("TEXT_SHADER_ENABLED", shaderEnabled);
                setResult(RESULT_OK, i);
                // Runs after setResult so the result is delivered when this activity closes.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // setResult is never called on this path, so the caller receives RESULT_CANCELED with no
        // data.
        super.onBackPressed();
        finish();
    }

    /**
     * AppData.patterns is a static list shared across launches. It is filled only while empty,
     * so reopening this screen does not add duplicates. This gives 52 entries, indices 0 to 51,
     * which serve as patternPos.
     */
    private void populatePatterns() {
        try {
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
            // An exception part way through leaves the entries already added in place. The list is
            // then no longer empty, so later launches will not refill it.
            e.printStackTrace();
        }
    }

    /**
     * Package-private, so other classes in this package can call it. Each call inflates a fresh
     * edit box and stores it in textInput, replacing the previous one. It then shows a dialog
     * whose OK and CANCEL buttons use listener objects given this activity.
     */
    final void showAddTextDialog() {
        try {
            LayoutInflater inflater = LayoutInflater.from(this);

            // Inflated with a null parent because the dialog, not an existing layout, will host
            // the view.
            View view = inflater.inflate(R.layout.addtext_edittext, null);

            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this, R.style.AlertNativeStyle);
            builder.setTitle("Add New Text");


            builder.setView(view);
            // Looked up in the inflated view rather than the activity, since the dialog's layout
            // is outside the hierarchy set by setContentView.
            textInput = (EditText) view.findViewById(R.id.edt_addtext);
            textInput.requestFocus();
            textInput.setHint("Enter Text");
            textInput.setTextColor(Color.parseColor("#4d6571"));
            builder.setPositiveButton("OK",new AddtextTextOkListener(this));
            builder.setNegativeButton("CANCEL",new AddtextDialogCancelListener(this));
            builder.create().show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the banner only when the boolean resource isAdVisible is true. Otherwise no ad is
     * requested and no listener is attached. It needs adRequest and bannerAdView to be set first,
     * as onCreate does.
     */
    private void loadAdIfVisible() {

        //If ADMOB-BANNER-VISIBILTY is true, load AD.
        if (getResources().getBoolean(R.bool.isAdVisible)) {

            bannerAdView.loadAd(adRequest);

            bannerAdView.setAdListener(new AddtextAdListener(this));

        }

    }

    /**
     * Non-empty text replaces the preview. An empty string keeps the current text, which is read
     * and set back so the view still redraws. For example, setPreviewText("") while the preview
     * shows Hello sets Hello again. A null argument throws on equals and is caught, changing
     * nothing.
     */
    void setPreviewText(String text) {
        try {
            if (!text.equals("")) {
                previewText.setText(text);
            } else {
                text = previewText.getText().toString();
                previewText.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
