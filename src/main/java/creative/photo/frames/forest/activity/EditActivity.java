/*
 * Builds a photo collage: the user adds up to three gallery photos, each cropped square, cut to a
 * shape mask and placed as a ShapeView in editLayout, then lays text and clip-art stickers over
 * them in stickerLayout. Photos come through a chain of callbacks: the add button asks for storage
 * permission, onPermissionGranted opens the gallery, its result starts the crop screen, and the
 * crop result is decoded and handed to addShapeView. Text and stickers come back from
 * AddtextActivity and SmileyActivity through onActivityResult, keyed by request codes 2 and 3. The
 * bottom navigation bar and the shape, frame, effect and opacity panels are swapped by toggling
 * visibility in onClick. The static AppData.shapeItems list and the static Constants frame arrays
 * are shared state: the list enforces the photo limit and is cleared in onDestroy, while a
 * rewarded video unlocks frames by changing the arrays and saving them to shared preferences.
 */
package creative.photo.frames.forest.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;
import com.standlib.crop.CropImage;

import creative.photo.frames.glass.ShapeUtils.ShapeItem;
import creative.photo.frames.glass.ShapeUtils.ShapeView;
import creative.photo.frames.glass.StickUtils.ClipArt;
import creative.photo.frames.glass.StickUtils.StickerTextView;
import creative.photo.frames.glass.StickUtils.StickerView;
import creative.photo.frames.glass.utils.AppData;
import creative.photo.frames.glass.utils.BitmapLoader;
import creative.photo.frames.forest.utils.Constants;
import creative.photo.frames.glass.utils.UriPathResolver;
import creative.photo.frames.glass.utils.PrefUtils;
import creative.photo.frames.holi.R;

public class EditActivity extends RuntimePermissionsActivity implements View.OnClickListener, RewardedVideoAdListener {

    /**
     * Buttons and panels of the bottom menu; onClick hides navigationMenu whenever one of the
     * shape, frame or effect panels is shown, and shows it again when that panel's back button is
     * pressed.
     */
    LinearLayout addButton, frameButton, textButton, stickerButton, effectButton, shapeButton, frameLayout, shapeLayout, effectLayout, navigationMenu, opacityLayout;
    ImageView confirmButton, backButton,
            shapeBackButton, frameBackButton, effectBackButton;

    int pendingIndex;

    SeekBar opacitySeekBar;
    /**
     * currentBitmap is the last unmasked photo passed to addShapeView; editableBitmap is a mutable
     * ARGB_8888 copy of it that openEffectPicker makes on first use.
     */
    Bitmap currentBitmap, editableBitmap;
    Activity activity;

    /**
     * frameAdapter is rebuilt in every onResume so that it reads the current static frame arrays.
     */
    FrameGalleryAdapter frameAdapter;
    ShapeGalleryAdapter stickerAdapter;

    int tempCount = 0;
    /**
     * Index into Constants.shapeMasks that addShapeView uses to mask each newly added photo.
     */
    int frameIndex = 0;

    /**
     * Counters used as view ids. shapeCount is incremented before use, so shape ids start at 1.
     * The clip-art and text counters are incremented after use, so their ids start at 0.
     */
    int shapeCount = 0;
    int clipArtCount = 0;
    int textCount = 0;
    /**
     * Set to -1 when the background is tapped, meaning nothing is active.
     */
    int activeIndex = 0;
    int effectPosition = 0;
    /**
     * Which frame unlockFrames unlocks. Only values 8 through 19 change any array entry.
     */
    int unlockIndex = 0;

    /**
     * The three has-flags become true when the first shape, clip art or text is added, and they
     * let hideAllControls skip its loops until then. isImageSelected gates the shape and effect
     * panels and is cleared whenever a sticker is added or the background is tapped.
     */
    boolean hasShape = false;
    boolean hasClipArt = false;
    boolean hasText = false;
    boolean isImageSelected = false;
    AdRequest adRequest;
    InterstitialAd interstitialAd;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Set when a rewarded video finishes loading.
     */
    boolean isRewardedLoaded = false;


    /**
     * Frame image view
     */
    ImageView frameImage;
    StickerTextView textSticker;
    ShapeView shapeSticker;
    ClipArt highlightClipArt;

    /**
     * Bottom gallery and effect recyclerView
     */
    RecyclerView frameRecyclerView, shapeRecyclerView, effectRecyclerView;

    Bitmap dialogBitmap;


    /**
     * Stores the array in shared preferences as a count followed by indexed entries.
     */
    public void saveIntArray(String key, Integer[] array) {
        // Both save and load use the private preferences file "NAME". For example,
        // saveIntArray("FLAG", [0, 1]) writes Count_FLAG=2, IntValue_FLAG0=0 and IntValue_FLAG1=1.
        SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences("NAME", MODE_PRIVATE).edit();
        edit.putInt("Count_" + key, array.length);
        int i = 0;
        for (int intValue : array) {
            edit.putInt("IntValue_" + key + i, intValue);
            i++;
        }
        // commit writes synchronously on the calling thread, and its success result is not
        // checked.
        edit.commit();
    }

    /**
     * Reads the stored count first. An absent count gives an empty array, and an absent entry
     * falls back to its own index, so entry 3 with no stored value yields 3.
     */
    public Integer[] loadIntArray(String str) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("NAME", MODE_PRIVATE);
        int size = prefs.getInt("Count_" + str, 0);
        Integer[] array = new Integer[size];
        for (int i = 0; i < size; i++) {
            array[i] = prefs.getInt("IntValue_" + str + i, i);
        }
        return array;
    }


    RelativeLayout editLayout, stickerLayout;

    /**
     * URI of the starting photo, parsed from the FINAL_URI intent extra.
     */
    Uri capturedImage;

    /**
     * Running total of every reward amount received in this activity.
     */
    private int totalRewardAmount;

    boolean isCamClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag is set before setContentView so the layout is first drawn without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_edit);

        frameImage = (ImageView) findViewById(R.id.imageFrame);

        editLayout = (RelativeLayout) findViewById(R.id.relative_edit);
        stickerLayout = (RelativeLayout) findViewById(R.id.relative_stickerview);

        frameRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewFrame);
        shapeRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewShape);
        effectRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewEffect);
                /*
        Bottom Menu layout
         */
        navigationMenu = (LinearLayout) findViewById(R.id.layout_navigation_menu);

        shapeLayout = (LinearLayout) findViewById(R.id.layout_shape);
        frameLayout = (LinearLayout) findViewById(R.id.layout_frame);
        effectLayout = (LinearLayout) findViewById(R.id.layout_effect);

        opacityLayout = (LinearLayout) findViewById(R.id.layout_opacity_shape);

        addButton = (LinearLayout) findViewById(R.id.btn_addNAVMENU);
        shapeButton = (LinearLayout) findViewById(R.id.btn_shapeNAVMENU);
        frameButton = (LinearLayout) findViewById(R.id.btn_frameNAVMENU);
        effectButton = (LinearLayout) findViewById(R.id.btn_effectNAVMENU);
        stickerButton = (LinearLayout) findViewById(R.id.btn_stickerNAVMENU);
        textButton = (LinearLayout) findViewById(R.id.btn_textNAVMENU);
        confirmButton = (ImageView) findViewById(R.id.btn_confirmNAVMENU);

        backButton = (ImageView) findViewById(R.id.btn_back);
        shapeBackButton = (ImageView) findViewById(R.id.btn_back_shape);
        frameBackButton = (ImageView) findViewById(R.id.btn_back_frame);
        effectBackButton = (ImageView) findViewById(R.id.btn_back_effect);

        opacitySeekBar = (SeekBar) findViewById(R.id.seekbar_opacity_shape);

        addButton.setOnClickListener(this);

        shapeButton.setOnClickListener(this);
        frameButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);

        stickerButton.setOnClickListener(this);
        textButton.setOnClickListener(this);

        confirmButton.setOnClickListener(this);

        shapeBackButton.setOnClickListener(this);
        frameBackButton.setOnClickListener(this);
        effectBackButton.setOnClickListener(this);

        navigationMenu.setOnClickListener(this);
        shapeLayout.setOnClickListener(this);
        frameLayout.setOnClickListener(this);

        editLayout.setOnClickListener(this);

        backButton.setOnClickListener(this);

        // MobileAds is initialized before the rewarded instance is fetched, and the listener is
        // attached before loadAd so the load callbacks reach this activity.
        MobileAds.initialize(this, getResources().getString(R.string.REWARDED_APP_ID));
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();


        // activity and adRequest must be assigned before loadInterstitial runs, because that
        // method passes both to the interstitial. Moving these lines below the call would hand it
        // nulls.
        activity = this;
        adRequest = new AdRequest.Builder().build();

        loadInterstitial();

        try {
            Intent intent = getIntent();

            if (intent != null) {
                // When the FINAL_URI extra is missing, getStringExtra returns null and Uri.parse
                // throws. The catch below logs it, and the screen opens with no starting photo.
                capturedImage = Uri.parse(intent.getStringExtra("FINAL_URI"));
                new LoadImageTask(this, capturedImage).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The shape and frame lists scroll horizontally. The effect list gets its horizontal
        // orientation from the setter below instead of the constructor.
        LinearLayoutManager shapeManager = new LinearLayoutManager(getApplicationContext(), LinearLayout.HORIZONTAL, false);
        LinearLayoutManager frameManager = new LinearLayoutManager(getApplicationContext(), LinearLayout.HORIZONTAL, false);
        shapeRecyclerView.setLayoutManager(shapeManager);
        frameRecyclerView.setLayoutManager(frameManager);

        LinearLayoutManager effectManager
                = new LinearLayoutManager(EditActivity.this);
        effectManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        effectRecyclerView.setLayoutManager(
                effectManager);

    }


    /**
     * One dispatcher for every click listener set in onCreate, chosen by view id. Ids not listed
     * fall through to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                finish();
                break;
            }
            // A tap on the empty edit area closes the opacity panel and deselects everything. The
            // navigation bar is brought back only when neither the shape nor the frame panel is
            // open, so an open panel keeps the bar hidden.
            case R.id.relative_edit: {
                opacityLayout.setVisibility(View.GONE);
                if (shapeLayout.getVisibility() == View.VISIBLE || frameLayout.getVisibility() == View.VISIBLE) {
                    navigationMenu.setVisibility(View.GONE);
                } else {
                    navigationMenu.setVisibility(View.VISIBLE);
                }
                isImageSelected = false;
                hideAllControls();
                setActiveIndex(-1);
                break;
            }
            case R.id.relative_stickerview: {
                deactivateAllClipArt();
                break;
            }
            // Resets the selection and effect position first, then starts the permission, gallery,
            // crop and addShapeView chain. Once AppData.shapeItems holds 3 photos, a message is
            // shown instead.
            case R.id.btn_addNAVMENU: {
                isImageSelected = false;
                effectPosition = 0;

                if (AppData.shapeItems.size() == 3) {
                    com.standlib.imagetasklib.bitmaputils.MessageUtils.showMessage(getApplicationContext(), "Sorry, you can't add more than 3 photos");
                } else {
                    requestStoragePermissions();
                }
                break;
            }
            case R.id.btn_shapeNAVMENU: {
                // A child count of 1 in editLayout is treated as having no photo to work on. That
                // check comes before the selection check, so its message wins when both apply.
                if (editLayout.getChildCount() == 1) {
                    Toast.makeText(getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
                } else if (!isImageSelected) {
                    Toast.makeText(getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    navigationMenu.setVisibility(View.GONE);
                    shapeLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Each back button scrolls its list back to the first item, hides its panel and
            // restores the navigation bar.
            case R.id.btn_back_shape: {
                shapeRecyclerView
                        .scrollToPosition(0);
                shapeLayout.setVisibility(View.GONE);
                navigationMenu.setVisibility(View.VISIBLE);
                break;
            }
            // The frame panel opens without the photo and selection checks that the shape and
            // effect panels use.
            case R.id.btn_frameNAVMENU: {
                navigationMenu.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.btn_back_frame: {
                frameRecyclerView
                        .scrollToPosition(0);
                frameLayout.setVisibility(View.GONE);
                navigationMenu.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.btn_effectNAVMENU: {
                if (editLayout.getChildCount() == 1) {
                    Toast.makeText(getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
                } else if (!isImageSelected) {
                    Toast.makeText(getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    navigationMenu.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.btn_back_effect: {
                effectRecyclerView
                        .scrollToPosition(0);
                effectLayout.setVisibility(View.GONE);
                navigationMenu.setVisibility(View.VISIBLE);
                break;
            }
            // Request codes used with onActivityResult: 1 is the gallery, 2 is the text editor and
            // 3 is the sticker picker.
            case R.id.btn_stickerNAVMENU: {
                Intent intentSticker = new Intent(getApplicationContext(), SmileyActivity.class);
                startActivityForResult(intentSticker, 3);
                break;
            }
            case R.id.btn_textNAVMENU: {
                // All shape, clip-art and sticker controls are hidden before the text editor
                // opens.
                clearShapeSelections();
                deactivateAllClipArt();
                hideStickerControls();
                Intent intentText = new Intent(getApplicationContext(), AddtextActivity.class);
                startActivityForResult(intentText, 2);

                break;
            }
            case R.id.btn_confirmNAVMENU: {
                try {
                    // The dialog cannot be dismissed by tapping outside or pressing back, so the
                    // user must pick YES or CANCEL. Both listeners receive this activity.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(EditActivity.this, R.style.AlertNativeStyle);
                    LayoutInflater inflater = LayoutInflater.from(EditActivity.this);
                    View dialogView = inflater.inflate(R.layout.native_dialoglayout, null);

                    TextView titleTextView = (TextView) dialogView.findViewById(R.id.txt_titleAlert);
                    TextView message = (TextView) dialogView.findViewById(R.id.txt_titleMessage);

                    titleTextView.setText(R.string.native_confirmationtitle);
                    message.setText(R.string.native_confirmmessage);

                    alertDialogBuilder.setView(dialogView);

                    alertDialogBuilder.setCancelable(false);

                    alertDialogBuilder.setPositiveButton("YES", new SaveConfirmListener(this));

                    alertDialogBuilder.setNegativeButton("CANCEL", new CancelSaveListener(this));

                    alertDialogBuilder.show();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Opens the image picker on external media images, and its result returns under request code
     * 1. If starting the picker throws, a generic error message is shown instead.
     */
    private void pickImageFromGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
            com.standlib.imagetasklib.bitmaputils.MessageUtils.showMessage(getApplicationContext(), R.string.error_went_wrong);
        }
    }

    /*
    * Rewarded video ad listener
    * */

    private void loadRewardedVideoAd() {
        // Every load builds a fresh AdRequest, and the first success sets isRewardedLoaded.
        mRewardedVideoAd.loadAd(getResources().getString(R.string.REWARDED_AD_UNIT_ID), new AdRequest.Builder().build());
    }


    @Override
    public void onRewardedVideoAdLoaded() {
        Log.e("TAG", "onRewardedVideoAdLoaded");
        isRewardedLoaded = true;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.e("TAG", "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.e("TAG", "onRewardedVideoStarted");
    }

    /**
     * A new video is requested as soon as one closes, so the next showRewardedAd call has one
     * ready.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        Log.e("TAG", "onRewardedVideoAdClosed");
        loadRewardedVideoAd();
    }

    /**
     * Passes the granted amount to unlockFrames, which both adds it to the total and unlocks the
     * frame at unlockIndex.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.e("TAG", "onRewarded");
        unlockFrames(rewardItem.getAmount());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.e("TAG", "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.e("TAG", "onRewardedVideoAdFailedToLoad");
    }


    /*
    * Sets the frame image view
    * to the resource at the given
    * position of the frame array
    * */

    final void setFrameResource(int index) {
        // index must lie within Constants.frameImages; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        frameImage.setImageResource(Constants.frameImages[index]);
    }


    /*
    * Add shapeview to editLayout
    * */

    void addShapeView(Bitmap bitmap) {
        // Steps in order: mask the photo, wrap it in a ShapeView, add it to editLayout, give it an
        // id, record a matching ShapeItem in AppData.shapeItems, then attach the tap listener. Any
        // exception along the way is logged and the remaining steps are skipped.
        clearShapeSelections();
        try {
            if (editLayout.getChildCount() != 0) {
                clearShapeSelections();
            }

            currentBitmap = bitmap;
            // The mask chosen by frameIndex is applied to the unmasked photo. The unmasked bitmap
            // is kept so a mask can be reapplied later.
            Bitmap bmp = applyFrameMask(frameIndex, bitmap);

            shapeSticker = new ShapeView(getApplicationContext(), bmp, opacitySeekBar, opacityLayout, navigationMenu
                    , shapeLayout, frameLayout, effectLayout
            );

            editLayout.addView(shapeSticker);

            shapeCount = shapeCount + 1;
            // The view and its ShapeItem get the same id, which lets an item in AppData.shapeItems
            // be matched to its view.
            shapeSticker.setId(shapeCount);

            ShapeItem shapeItem = new ShapeItem();

            shapeItem.setImageView(shapeSticker.getImageView());
            shapeItem.setId(shapeCount);
            // The original and current bitmaps are the same object at this point. The masked
            // bitmap and the mask index are stored alongside them.
            shapeItem.setOriginalBitmap(bitmap);
            shapeItem.setMaskedBitmap(bmp);
            shapeItem.setMaskIndex(frameIndex);
            shapeItem.setBitmap(currentBitmap);

            AppData.shapeItems.add(shapeItem);

            hasShape = true;
            hideAllControls();

            // Tapping the shape is handled by ShapeSelectListener, which receives this activity.
            shapeSticker.setOnClickListener(new ShapeSelectListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    com.lyrebirdstudio.lyrebirdlibrary.ab lyrebirdEffectDialog;

    /**
     * Does nothing until a photo has been added. The mutable copy is made only on the first call
     * and reused after that, and running out of memory is caught and logged.
     */
    public void openEffectPicker() {
        try {
            if (currentBitmap != null) {

                if (editableBitmap == null) {
                    editableBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }

                if (EffectFragment.d == null) {
                    EffectFragment.a();
                }

                lyrebirdEffectDialog = new com.lyrebirdstudio.lyrebirdlibrary.ab(com.lyrebirdstudio.lyrebirdlibrary.g.a,
                        new EffectListener(this), R.color.colorWhite, R.color.colorWhite, 100, false);


                // The result listener is attached after the dialog object is built, and it also
                // receives this activity.
                lyrebirdEffectDialog.a(new EffectResultListener(this));


            }
        } catch (OutOfMemoryError e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Hides the controls of every ShapeView child of editLayout and skips other children.
     */
    public void clearShapeSelections() {
        for (int i = 0; i < editLayout.getChildCount(); i++) {
            if (editLayout.getChildAt(i) instanceof ShapeView) {
                ShapeView ss = (ShapeView) editLayout.getChildAt(i);
                ss.hideControls();
            }
        }
    }

    public int getActiveIndex() {
        return activeIndex;
    }

    public void setActiveIndex(int activeIndex) {
        this.activeIndex = activeIndex;
    }

    /**
     * Fields that applyFrameMask overwrites on each call that gets a non-null photo.
     */
    Bitmap overlay;
    Bitmap resizedBitmap;

    /**
     * return appliedframeMask bitmap
     *
     * @param maskPos position of the mask in the shape mask array
     * @param src     Actual bitmap
     * @return bitmap
     */
    Bitmap applyFrameMask(int maskPos, Bitmap src) {

        try {
            if (src != null) {

                int w = src.getWidth();
                int h = src.getHeight();

                overlay = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

                resizedBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), Constants.shapeMasks[maskPos]), w, h,
                        true);

                Canvas canvas = new Canvas(overlay);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                canvas.drawBitmap(src, 0, 0, null);
                // draw the mask over the resource.
                canvas.drawBitmap(resizedBitmap, 0, 0, paint);

                paint.setXfermode(null);
                paint.setStyle(Paint.Style.STROKE);

            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // overlay is a field, so when src is null or allocation fails, the value returned is
        // whatever the previous call left there, or null before any call.
        return overlay;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    // If the picker returns no data, data.getData throws, the catch logs it, and
                    // no crop starts.
                    Uri selectedImage = data.getData();

                    startCrop(selectedImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // The text comes back from AddtextActivity with its color, typeface index, pattern
                // and shader choices, which are passed to addTextSticker unchanged.
                String text = data.getStringExtra("TEXT");
                // Missing extras default to 0 or false.
                int textColor = data.getIntExtra("TEXT_COLOR", 0);
                int position = data.getIntExtra("TEXT_TYPEFACE_POS", 0);
                int pattern_id = data.getIntExtra("TEXT_PATTERN_POS", 0);
                boolean is_pattern_selected = data.getBooleanExtra("TEXT_PATTERN_ENABLED", false);
                int color_shader_id = data.getIntExtra("TEXT_SHADER_POS", 0);
                boolean is_color_shader_selected = data.getBooleanExtra("TEXT_SHADER_ENABLED", false);

                addTextSticker(text, textColor, position, pattern_id, is_pattern_selected, color_shader_id, is_color_shader_selected);
            }
        } else if (requestCode == 3) {

            if (resultCode == RESULT_OK) {
                // The category arrives as a string id and the position as the index within that
                // category; addSmileyByCategory maps the two to a drawable.
                String CatID = data.getStringExtra("CATAGORY_NAME");
                int Position = data.getIntExtra("SELECT_SMILEY_POSITION", 0);
                addSmileyByCategory(CatID, Position);
            }
        }

        // result of the crop screen
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                try {

                    Uri resultUri = result.getUri();

                    // The crop result's path is resolved to a file path, parsed back into a URI
                    // and decoded, and the bitmap goes to addShapeView.
                    String realPathFromURI = UriPathResolver.resolvePath(getApplicationContext(), resultUri.getPath());
                    Uri valueUri = Uri.parse(realPathFromURI);
                    Bitmap selectedBitmap = BitmapLoader.loadBitmap(valueUri);
                    addShapeView(selectedBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, R.string.error_went_wrong, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Adds the smiley of the given category
     * and position as clip art
     *
     * @param catId    smiley category
     * @param position smiey position of clicked smiley
     */

    @SuppressWarnings("VisibleForTests")
    private void addSmileyByCategory(String catId, int position) {

        try {
            Drawable finalCurrentDrawable = null;
            Integer currentDrawable = null;

            if (catId.equalsIgnoreCase("1")) {
                currentDrawable = Constants.cakeSmileys[position];
            } else if (catId.equalsIgnoreCase("2")) {
                currentDrawable = Constants.cartoonSmileys[position];
            } else if (catId.equalsIgnoreCase("3")) {
                currentDrawable = Constants.comicSmileys[position];
            } else if (catId.equalsIgnoreCase("4")) {
                currentDrawable = Constants.emojiSmileys[position];
            } else if (catId.equalsIgnoreCase("5")) {
                currentDrawable = Constants.faceSmileys[position];
            } else if (catId.equalsIgnoreCase("6")) {
                currentDrawable = Constants.flowerSmileys[position];
            } else if (catId.equalsIgnoreCase("7")) {
                currentDrawable = Constants.glassSmileys[position];
            } else if (catId.equalsIgnoreCase("8")) {
                currentDrawable = Constants.loveSmileys[position];
            }

            finalCurrentDrawable = ContextCompat.getDrawable(getApplicationContext(), currentDrawable);

            addClipArt(finalCurrentDrawable);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Calls setControlItemsHidden on each StickerView child of stickerLayout. Exceptions are
     * caught so one bad child does not break the caller.
     */
    public void hideStickerControls() {
        try {
            for (int i = 0; i < stickerLayout.getChildCount(); i++) {
                if (stickerLayout.getChildAt(i) instanceof StickerView) {
                    StickerView ss = (StickerView) stickerLayout.getChildAt(i);
                    ss.setControlItemsHidden();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creating new StickerTextView to Add text over image
     *
     * @param text     Actual text
     * @param textColor Text color
     * @param position Position of typeface from Style folder of assets
     * @param pattern  Position of the text pattern selected in {@link creative.photo.frames.forest.activity.AddtextActivity}
     */

    private void addTextSticker(String text, int textColor, int position, int pattern, boolean enabled, int shader, boolean isShaderEnabled) {
        try {
            textSticker = new StickerTextView(this, opacitySeekBar, opacityLayout, navigationMenu
                    , shapeLayout, frameLayout, effectLayout);

            textSticker.settext(text);
            textSticker.settextcolor(textColor);
            // position indexes AppData.fontFiles, and the font file is read from the assets
            // "style" folder.
            textSticker.settypeface(Typeface.createFromAsset(getAssets(), "style/" + AppData.fontFiles[position]));
            textSticker.setshader(pattern, enabled);
            textSticker.setColorCombinationShaderAddText(shader, isShaderEnabled);

            // The text sticker is placed at a fixed 400 by 250 pixels, centred.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(400, 250);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

            stickerLayout.addView(textSticker, params);
            textSticker.setId(textCount++);
            hasText = true;
            isImageSelected = false;
            hideAllControls();

            // Taps on the text are handled by EditPanelToggleListener, which receives this
            // activity.
            textSticker.setOnClickListener(new EditPanelToggleListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts cropping of the selected image
     *
     * @param selectedImage
     */
    public void startCrop(Uri selectedImage) {
        CropImage.forImage(selectedImage)
                .setGuidelines(com.standlib.crop.Guidelines.ON)
                .setMultiTouchEnabled(false)
                .setFixAspectRatio(true)
                .setAspectRatio(1, 1)
                .start(this);

    }

    @Override
    public void requestStoragePermissions() {
        // Request code 200 is what onPermissionGranted matches to open the gallery. On denial
        // nothing happens.
        requestPermissionsIfNeeded(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
    }

    /**
     * Only code 200, the storage request, leads on to the gallery; other codes are ignored.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case 200: {
                pickImageFromGallery();
                break;
            }
            default:
                break;
        }

    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Unlocks the frame at unlockIndex and stores the updated flags and thumbnails.
     */
    public void unlockFrames(int rewardValue) {
        totalRewardAmount += rewardValue;
        if (unlockIndex == 8) {
            Constants.frameThumbs[8] = R.drawable.imgthumb9;
            Constants.frameFlags[8] = 1;
        }
        if (unlockIndex == 9) {
            Constants.frameThumbs[9] = R.drawable.imgthumb10;
            Constants.frameFlags[9] = 1;
        }
        if (unlockIndex == 10) {
            Constants.frameThumbs[10] = R.drawable.imgthumb11;
            Constants.frameFlags[10] = 1;
        }
        if (unlockIndex == 11) {
            Constants.frameThumbs[11] = R.drawable.imgthumb12;
            Constants.frameFlags[11] = 1;
        }
        if (unlockIndex == 12) {
            Constants.frameThumbs[12] = R.drawable.imgthumb13;
            Constants.frameFlags[12] = 1;
        }
        if (unlockIndex == 13) {
            Constants.frameThumbs[13] = R.drawable.imgthumb14;
            Constants.frameFlags[13] = 1;
        }
        if (unlockIndex == 14) {
            Constants.frameThumbs[14] = R.drawable.imgthumb15;
            Constants.frameFlags[14] = 1;
        }
        if (unlockIndex == 15) {
            Constants.frameThumbs[15] = R.drawable.imgthumb16;
            Constants.frameFlags[15] = 1;
        }
        if (unlockIndex == 16) {
            Constants.frameThumbs[16] = R.drawable.imgthumb17;
            Constants.frameFlags[16] = 1;
        }
        if (unlockIndex == 17) {
            Constants.frameThumbs[17] = R.drawable.imgthumb18;
            Constants.frameFlags[17] = 1;
        }
        if (unlockIndex == 18) {
            Constants.frameThumbs[18] = R.drawable.imgthumb19;
            Constants.frameFlags[18] = 1;
        }
        if (unlockIndex == 19) {
            Constants.frameThumbs[19] = R.drawable.imgthumb20;
            Constants.frameFlags[19] = 1;
        }
        saveIntArray("FLAG", Constants.frameFlags);
        saveIntArray("THUMB", Constants.frameThumbs);
        PrefUtils.saveBoolean(this, "ISUNLOCK", true);

    }

    /**
     * Shows the rewarded video ad
     * if it is loaded
     */
    final void showRewardedAd() {
        // Shows the rewarded video only when one is ready; otherwise the call does nothing.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    protected void onResume() {
        // The rewarded ad is resumed before super.onResume, matching pause in onPause and destroy
        // in onDestroy, which also run before their super calls.
        mRewardedVideoAd.resume(this);
        super.onResume();
        try {
            // The adapter is rebuilt from the static arrays, so frames unlocked while the activity
            // was paused show as unlocked. If any of frames 10 through 19 is unlocked, the list is
            // scrolled back to the first item.
            frameAdapter = new FrameGalleryAdapter(this, this, Constants.frameFlags, Constants.frameThumbs);
            frameRecyclerView.setAdapter(frameAdapter);
            if (Constants.frameFlags[10] == 1) {
                frameRecyclerView.scrollToPosition(0);
            }
            if (Constants.frameFlags[11] == 1) {
                frameRecyclerView.scrollToPosition(0);
            }
            if (Constants.frameFlags[12] == 1) {
                frameRecyclerView.scrollToPosition(0);
            }
            if (Constants.frameFlags[13] == 1) {
                frameRecyclerView.scrollToPosition(0);
            }
            if (Constants.frameFlags[14] == 1) {
                frameRecyclerView.scrollToPosition(0);
            }
            if (Constants.frameFlags[15] == 1) {
                frameRecyclerView.scrollToPosition(0);
            }
            if (Constants.frameFlags[16] == 1) {
                frameRecyclerView.scrollToPosition(0);
            }
            if (Constants.frameFlags[17] == 1) {
                frameRecyclerView.scrollToPosition(0);
            }
            if (Constants.frameFlags[18] == 1) {
                frameRecyclerView.scrollToPosition(0);
            }
            if (Constants.frameFlags[19] == 1) {
                frameRecyclerView.scrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * It adds new clipArt on stickerLayout.
     *
     * @param clipArtDrawable clip art drawable
     */
    private void addClipArt(Drawable clipArtDrawable) {
        // Clip art goes into stickerLayout with an id from clipArtCount before the increment, and
        // all other selections are hidden so only the new item is on top.
        try {
            highlightClipArt = new ClipArt(this, clipArtDrawable, opacitySeekBar, navigationMenu
                    , opacityLayout, shapeLayout, frameLayout, effectLayout);
            stickerLayout.addView(highlightClipArt);
            isImageSelected = false;
            hasClipArt = true;

            highlightClipArt.setId(clipArtCount++);
            hideAllControls();
            // Taps on the clip art are handled by EditPanelResetListener, which receives this
            // activity.
            highlightClipArt.setOnClickListener(new EditPanelResetListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until at least one shape, text or clip art has been added; after that it hides
     * the controls of all three kinds.
     */
    final void hideAllControls() {
        if (hasText || hasShape || hasClipArt) {
            clearShapeSelections();
            deactivateAllClipArt();
            hideStickerControls();
        }
    }

    /**
     * Hides the controls of each ClipArt child of stickerLayout and leaves other children alone.
     */
    public void deactivateAllClipArt() {
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {
            if (stickerLayout.getChildAt(i) instanceof ClipArt) {
                ClipArt ss = (ClipArt) stickerLayout.getChildAt(i);
                ss.hideControls();
            }
        }
    }

    @Override
    protected void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
        // AppData.shapeItems is static and outlives this activity. Clearing it here keeps the
        // next edit session from inheriting old photos and reaching the 3-photo limit at once.
        if (AppData.shapeItems.size() != 0) {
            AppData.shapeItems.clear();
            currentBitmap = null;
            editableBitmap = null;
            isImageSelected = false;
            effectPosition = 0;
        }
    }

    private void loadInterstitial() {
        // The interstitial is created only when the isAdVisible boolean resource is true;
        // otherwise interstitialAd stays null.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new EditAdListener(this));
        }

    }

    public void showInterstitial() {
        // The same resource check guards the interstitialAd field here, and the ad is shown only
        // once it has loaded.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }
}
