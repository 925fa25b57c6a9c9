/*
 * Runs the photo-frame editing screen. The user picks a gallery image, crops it square, and the
 * crop is cut to a shape mask and placed in editLayout as a ShapeView. Text and clip-art stickers
 * go into stickerLayout. onClick sends nav buttons to sub-panels or child activities, and
 * onActivityResult turns their results into views, so a photo goes pick, crop, mask, shape. Each
 * added shape is also recorded in the static AppData.shapeItems list, which caps photos at three
 * and is cleared in onDestroy. Rewarded video ads unlock frames by updating the shared Constants
 * arrays and saving them to preferences, and onResume rebuilds the frame gallery from those
 * arrays.
 */
package creative.photo.frames.glass.activity;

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
import com.standlib.imagetasklib.bitmaputils.MessageUtils;

import creative.photo.frames.glass.ShapeUtils.ShapeItem;
import creative.photo.frames.glass.ShapeUtils.ShapeView;
import creative.photo.frames.glass.StickUtils.ClipArt;
import creative.photo.frames.glass.StickUtils.StickerTextView;
import creative.photo.frames.glass.StickUtils.StickerView;
import creative.photo.frames.glass.utils.AppData;
import creative.photo.frames.forest.utils.Constants;
import creative.photo.frames.glass.utils.BitmapLoader;
import creative.photo.frames.glass.utils.PrefUtils;
import creative.photo.frames.glass.utils.UriPathResolver;
import creative.photo.frames.holi.R;

/**
 * The activity is the click listener for the nav controls and the rewarded-ad listener, and it is
 * handed as a constructor argument to the listener and adapter classes it creates, such as
 * EditShapeClickListener and FrameGalleryAdapter.
 */
public class EditActivity extends RuntimePermissionsActivity implements View.OnClickListener,RewardedVideoAdListener {

    // Display Controls

    LinearLayout navMenuLayout,shapeLayout,frameLayout,
            effectLayout,opacityLayout,addButton,
            shapeButton,frameButton,effectButton,stickerButton,textButton;

    /**
     * editLayout holds the masked photo ShapeViews and stickerLayout holds text and clip-art
     * stickers, so hiding controls walks the two layouts separately.
     */
    RelativeLayout editLayout,stickerLayout;
    /**
     * frameImage shows a resource from Constants.frameImages, set through setFrameImage.
     */
    ImageView frameImage,confirmButton,backButton,shapeBackButton,frameBackButton,effectBackButton;

    /**
     * All three lists get horizontal layout managers in onCreate; frameRecycler's adapter is
     * rebuilt on every onResume.
     */
    RecyclerView frameRecycler,shapeRecycler,effectRecycler;

    /**
     * The opacity seek bar and the panel layouts are passed into each ShapeView, StickerTextView
     * and ClipArt this activity creates.
     */
    SeekBar opacitySeekBar;

    // Values

    boolean isBusy,hasText,hasShape,hasClipArt,isRewardedAdLoaded=false,isImageSelected;

    /**
     * sourceBitmap is the latest crop given to addShape, and editedBitmap is a mutable ARGB_8888
     * copy of it made for the effect dialog. maskBitmap and maskedBitmap hold the scaled mask and
     * its result from the last buildMaskedBitmap call.
     */
    Bitmap originalBitmap,maskBitmap,sourceBitmap,editedBitmap,maskedBitmap;

    /**
     * shapeIndex picks the mask in Constants.shapeMasks for the next addShape. Shape ids start at
     * 1 because shapeCounter is incremented before use, while clip-art and text ids start at 0
     * because their counters are post-incremented. unlockIndex selects which frame, 8 to 19,
     * addReward unlocks.
     */
    int shapeIndex=0,shapeCount,shapeCounter=0,
            clipArtCounter=0,textCounter=0,selectedEffect=0,selectedPosition=0,unlockIndex=0,pendingIndex;

    // Adapters
    FrameGalleryAdapter frameAdapter;
    ShapeGalleryAdapter effectAdapter;

    // View Controls

    com.lyrebirdstudio.lyrebirdlibrary.ab effectDialog;
    /**
     * Parsed from the FINAL_URI extra in onCreate and handed to ImageLoadTask.
     */
    Uri imageUri;
    StickerTextView textSticker;
    ClipArt clipArtView;
    ShapeView shapeView;

    Activity activity;
    /**
     * Built once in onCreate and reused for the interstitial load.
     */
    AdRequest adRequest;
    InterstitialAd interstitialAd;

    // Reward Ad

    private int rewardTotal;
    /**
     * rewardTotal sums the amounts from onRewarded. The ad instance is created in onCreate, and
     * its pause, resume and destroy follow the activity lifecycle.
     */
    private RewardedVideoAd rewardedVideoAd;

    /**Override Methods**/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the window is laid out without the
        // status bar from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit);
        // Must run before anything reads the view fields, including the layout-manager setup
        // below.
        findViews();

        // The SDK is initialized before the rewarded instance is fetched, and the listener is
        // registered before the first load so the loaded callback reaches this activity.
        MobileAds.initialize(this,getResources().getString(R.string.REWARDED_APP_ID));
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();

        // activity must be assigned before loadInterstitialAd, which builds the InterstitialAd
        // from it.
        activity=this;
        adRequest=new AdRequest.Builder().build();
        loadInterstitialAd();

        try {
            Intent intent = getIntent();
            if (intent != null) {
                // Uri.parse throws on a null string, so a missing FINAL_URI extra is caught and
                // printed below, and no load task starts.
                imageUri=Uri.parse(intent.getStringExtra("FINAL_URI"));
                new ImageLoadTask(this,imageUri).execute();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Layout managers

        LinearLayoutManager shapeManager=new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false);
        // The false argument keeps both lists in normal left-to-right order.
        LinearLayoutManager frameManager=new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false);

        shapeRecycler.setLayoutManager(shapeManager);
        frameRecycler.setLayoutManager(frameManager);

        // Reaches the same horizontal orientation through setOrientation instead of through the
        // constructor.
        LinearLayoutManager effectManager=new LinearLayoutManager(this);
        effectManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        effectRecycler.setLayoutManager(effectManager);

    }

    /**
     * Binds the layout's view fields from activity_edit and registers this activity as click
     * listener on the buttons and panels, so their taps land in onClick's switch.
     */
    private void findViews(){
        frameImage=(ImageView)findViewById(R.id.imageFrame);
        editLayout=(RelativeLayout)findViewById(R.id.relative_edit);
        stickerLayout=(RelativeLayout)findViewById(R.id.relative_stickerview);
        frameRecycler=(RecyclerView)findViewById(R.id.recyclerViewFrame);
        shapeRecycler=(RecyclerView)findViewById(R.id.recyclerViewShape);
        effectRecycler=(RecyclerView)findViewById(R.id.recyclerViewEffect);
        navMenuLayout=(LinearLayout)findViewById(R.id.layout_navigation_menu);
        shapeLayout=(LinearLayout)findViewById(R.id.layout_shape);
        frameLayout=(LinearLayout)findViewById(R.id.layout_frame);
        effectLayout=(LinearLayout)findViewById(R.id.layout_effect);
        opacityLayout=(LinearLayout)findViewById(R.id.layout_opacity_shape);
        addButton=(LinearLayout)findViewById(R.id.btn_addNAVMENU);
        shapeButton=(LinearLayout)findViewById(R.id.btn_shapeNAVMENU);
        frameButton=(LinearLayout)findViewById(R.id.btn_frameNAVMENU);
        effectButton=(LinearLayout)findViewById(R.id.btn_effectNAVMENU);
        stickerButton=(LinearLayout)findViewById(R.id.btn_stickerNAVMENU);
        textButton=(LinearLayout)findViewById(R.id.btn_textNAVMENU);
        confirmButton=(ImageView)findViewById(R.id.btn_confirmNAVMENU);
        backButton=(ImageView)findViewById(R.id.btn_back);
        shapeBackButton=(ImageView)findViewById(R.id.btn_back_shape);
        frameBackButton=(ImageView)findViewById(R.id.btn_back_frame);
        effectBackButton=(ImageView)findViewById(R.id.btn_back_effect);
        opacitySeekBar=(SeekBar)findViewById(R.id.seekbar_opacity_shape);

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
        navMenuLayout.setOnClickListener(this);
        shapeLayout.setOnClickListener(this);
        frameLayout.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case matches a view id; a clicked view whose id has no case does nothing.
        switch (view.getId()){
            case R.id.btn_addNAVMENU:
                // The selection is reset even when the three-photo limit then blocks the add.
                isImageSelected=false;
                selectedPosition=0;
                // AppData.shapeItems gains one entry per addShape and is cleared in onDestroy, so
                // at three entries the picker is not opened. Below that, permission is requested,
                // and onPermissionGranted opens the picker once it is granted.
                if (AppData.shapeItems.size()==3){
                  MessageUtils.showMessage(getApplicationContext(),"Sorry, you can't add more than 3 photos");
                }else {
                    requestGalleryPermissions();
                }
                break;
            case R.id.btn_shapeNAVMENU:
                // The shape panel opens only when editLayout's child count is not one and
                // isImageSelected is true. The checks run in that order, and each shows its own
                // toast.
                if (editLayout.getChildCount() ==1){
                    Toast.makeText(getApplicationContext(),"Please Add More Shape",Toast.LENGTH_SHORT).show();
                }else if (!isImageSelected){
                    Toast.makeText(getApplicationContext(),"Please Tap to Select Image",Toast.LENGTH_SHORT).show();
                }else {
                    navMenuLayout.setVisibility(View.GONE);
                    shapeLayout.setVisibility(View.VISIBLE);
                }
                break;
            // The frame panel has no preconditions and always replaces the nav menu.
            case R.id.btn_frameNAVMENU:
                navMenuLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_effectNAVMENU:
                if (editLayout.getChildCount() ==1){
                    Toast.makeText(getApplicationContext(),"Please Add More Shape",Toast.LENGTH_SHORT).show();
                }else if (!isImageSelected){
                    Toast.makeText(getApplicationContext(),"Please Tap to Select Image",Toast.LENGTH_SHORT).show();
                }else {
                    navMenuLayout.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_stickerNAVMENU:
                // Request code 3 sends the chosen sticker back to addStickerFromCategory through
                // onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(),SmileyActivity.class), 3);
                break;
            case R.id.btn_textNAVMENU:
                // Controls on shapes, clip art and stickers are hidden before the text editor
                // opens; its result returns under request code 2.
                hideShapeControls();
                hideClipArtControls();
                hideStickerControls();
                startActivityForResult(new Intent(getApplicationContext(), AddtextActivity.class), 2);
                break;
            case R.id.btn_confirmNAVMENU:
                try {
                    // The confirmation dialog cannot be dismissed by tapping outside or pressing
                    // back, so it closes only through YES (EditSaveDialogListener) or CANCEL
                    // (EditCancelDialogListener). Any error while inflating it is caught and
                    // printed.
                    AlertDialog.Builder adDialog = new AlertDialog.Builder(this,R.style.AlertNativeStyle);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.native_dialoglayout, null);

                    TextView txtTitle=(TextView)dialogView.findViewById(R.id.txt_titleAlert);
                    TextView txtMessage=(TextView)dialogView.findViewById(R.id.txt_titleMessage);
                    txtTitle.setText(R.string.native_confirmationtitle);
                    txtMessage.setText(R.string.native_confirmmessage);

                    adDialog.setView(dialogView);
                    adDialog.setCancelable(false);
                    adDialog.setPositiveButton("YES",new EditSaveDialogListener(this));
                    adDialog.setNegativeButton("CANCEL",new EditCancelDialogListener(this));
                    adDialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            // Tapping the empty edit area deselects. It hides the opacity bar, shows the nav menu
            // unless the shape or frame panel is open, clears isImageSelected, hides all item
            // controls and sets selectedEffect to -1.
            case R.id.relative_edit:
                opacityLayout.setVisibility(View.GONE);
                if (shapeLayout.getVisibility()==View.VISIBLE || frameLayout.getVisibility()==View.VISIBLE){
                    navMenuLayout.setVisibility(View.GONE);
                }else {
                    navMenuLayout.setVisibility(View.VISIBLE);
                }
                isImageSelected=false;
                clearSelections();
                setSelectedEffect(-1);
                break;
            case R.id.relative_stickerview:
                hideClipArtControls();
                break;
            // Each back button scrolls its list to position 0 before hiding the panel, so the list
            // reopens at its first item.
            case R.id.btn_back_shape:
                shapeRecycler.scrollToPosition(0);
                shapeLayout.setVisibility(View.GONE);
                navMenuLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_back_frame:
                frameRecycler.scrollToPosition(0);
                frameLayout.setVisibility(View.GONE);
                navMenuLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_back_effect:
                effectRecycler.scrollToPosition(0);
                effectLayout.setVisibility(View.GONE);
                navMenuLayout.setVisibility(View.VISIBLE);

                break;
            // Finishing triggers onDestroy, which clears the shared shape list.
            case R.id.btn_back:
                finish();
                break;
        }
    }

    // Loading Reward Ad

    private void loadRewardedAd() {
        // Called from onCreate and again after each ad closes, so a new ad is requested after
        // every showing.
        rewardedVideoAd.loadAd(getResources().getString(R.string.REWARDED_AD_UNIT_ID),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.e("TAG", "onRewardedVideoAdLoaded");
        // Records that a load finished; showRewardedAd checks rewardedVideoAd.isLoaded() directly
        // instead.
        isRewardedAdLoaded=true;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.e("TAG", "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.e("TAG", "onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.e("TAG", "onRewardedVideoAdClosed");
        // Requests the next ad as soon as this one closes, so another can be ready.
        loadRewardedAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.e("TAG", "onRewarded");
        // The amount goes to addReward, which unlocks the frame chosen by unlockIndex.
        addReward(rewardItem.getAmount());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.e("TAG", "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // A load failure is only logged; no retry is scheduled here.
        Log.e("TAG", "onRewardedVideoAdFailedToLoad");
    }

    /**
     * frameIndex must be a valid index into Constants.frameImages.
     */
    final void setFrameImage(int frameIndex){
       frameImage.setImageResource(Constants.frameImages[frameIndex]);
    }

    /**
     * Masks the cropped bitmap with the current shapeIndex, wraps it in a new ShapeView on
     * editLayout and records a matching ShapeItem in AppData.shapeItems. Any exception is caught
     * and printed.
     */
    void addShape(Bitmap shapeBitmap){
        hideShapeControls();
        try {
            if (editLayout.getChildCount()!=0){
                hideShapeControls();
            }
            sourceBitmap=shapeBitmap;
            // buildMaskedBitmap also overwrites the maskBitmap and maskedBitmap fields; this local
            // keeps the result for this shape.
            Bitmap shapeMaskedBitmap=buildMaskedBitmap(shapeIndex,sourceBitmap);
            // Add the masked bitmap to the edit layout
            shapeView=new ShapeView(getApplicationContext(),shapeMaskedBitmap,opacitySeekBar,opacityLayout,navMenuLayout,shapeLayout, frameLayout, effectLayout);
            editLayout.addView(shapeView);
            // Pre-increment gives the first shape id 1 and the second id 2. The same number
            // becomes the ShapeItem id, so the view and its item share an id.
            shapeCounter=shapeCounter+1;
            shapeView.setId(shapeCounter);

            // Add this bitmap to Arraylist for saving later
            ShapeItem shapeItem=new ShapeItem();
            shapeItem.setImageView(shapeView.getImageView());
            shapeItem.setId(shapeCounter);
            shapeItem.setOriginalBitmap(shapeBitmap);
            shapeItem.setMaskedBitmap(shapeMaskedBitmap);
            shapeItem.setMaskIndex(shapeIndex);
            // The item holds the unmasked cropped bitmap.
            shapeItem.setBitmap(sourceBitmap);
            // Each entry counts toward the three-photo limit checked in onClick.
            AppData.shapeItems.add(shapeItem);

            hasShape=true;
            // Runs after hasShape is set, so clearSelections' flag check passes and the new
            // shape's controls are hidden as well.
            clearSelections();

            shapeView.setOnClickListener(new EditShapeClickListener(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the effect dialog only when sourceBitmap exists; with no crop yet the call does
     * nothing.
     */
    public void showEffectDialog() {
        try {
            if (sourceBitmap != null ) {
                if (editedBitmap == null) {
                    // The mutable copy is made only while editedBitmap is null, so later calls
                    // reuse it until onDestroy resets it. sourceBitmap itself is not drawn into.
                    editedBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
                if (EffectFragment.d == null) {
                    EffectFragment.a();
                }
                effectDialog = new com.lyrebirdstudio.lyrebirdlibrary.ab(com.lyrebirdstudio.lyrebirdlibrary.g.a, new EffectSelectionListener(this),  R.color.colorWhite ,  R.color.colorWhite, 100, false);
                effectDialog.a(new IntensityListener(this));
            }
        }catch (OutOfMemoryError e){
            // Running out of memory while copying or building is caught here, and effectDialog
            // keeps its previous value.
            e.printStackTrace();
        }
    }

    /**
     * Opens the gallery picker for images under request code 1. If no activity can handle it, the
     * exception is caught and a generic error message is shown.
     */
    private void pickImage(){
        try {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickPhoto.setType("image/*");
            startActivityForResult(pickPhoto, 1);
        }catch (Exception e){
            e.printStackTrace();
            MessageUtils.showMessage(getApplicationContext(), R.string.error_went_wrong);
        }
    }

    /**
     * Returns the value stored by setSelectedEffect; onClick sets it to -1 when the edit area is
     * tapped.
     */
    public int getSelectedEffect() {
        return selectedEffect;
    }

    public void setSelectedEffect(int selectedEffect) {
        this.selectedEffect = selectedEffect;
    }
    
    /**
     * Walks only editLayout's direct children and hides controls on each ShapeView; other children
     * are skipped.
     */
    public void hideShapeControls() {
        for (int i = 0; i < editLayout.getChildCount(); i++) {
            if (editLayout.getChildAt(i) instanceof ShapeView) {
                ((ShapeView)editLayout.getChildAt(i)).hideControls();
            }
        }
    }

    // Keeps only the parts of the bitmap covered by the selected mask
    Bitmap buildMaskedBitmap(int selectedMaskIndex,Bitmap mainBitmap) {
        if (mainBitmap != null) {
            try {
                // The mask resource is scaled to the photo's size so their pixels line up one to
                // one; for a 600x600 crop the mask is resized to 600x600 as well.
                int currMaskImageWidth = mainBitmap.getWidth();
                int currMaskImageHeight = mainBitmap.getHeight();
                this.maskedBitmap = Bitmap.createBitmap(currMaskImageWidth, currMaskImageHeight, Bitmap.Config.ARGB_8888);
                this.maskBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), Constants.shapeMasks[selectedMaskIndex].intValue()), currMaskImageWidth, currMaskImageHeight, true);
                Canvas maskCanvas = new Canvas(this.maskedBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // DST_IN keeps the photo already drawn and multiplies its alpha by the mask's
                // alpha. A mask pixel with alpha 0 makes the photo pixel fully transparent, alpha
                // 255 keeps it unchanged, and alpha 128 leaves it about half transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                // The photo is drawn first with no paint, so the mask drawn next has a destination
                // to cut.
                maskCanvas.drawBitmap(mainBitmap, 0.0f, 0.0f, null);
                maskCanvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, paint);
                paint.setXfermode(null);
                paint.setStyle(Paint.Style.STROKE);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return this.maskedBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the gallery pick, 2 the text editor and 3 the sticker picker; the crop
        // code is checked separately below.
        if (requestCode==1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The picked image goes straight into the square crop, whose result comes back
                    // under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    startCrop(data.getData());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else if (requestCode==2) {
            if (resultCode == Activity.RESULT_OK){
                String text = data.getStringExtra("TEXT");
                // Missing extras fall back to 0 or false, which selects the first typeface,
                // pattern and shader entries and leaves pattern and shader turned off.
                int textColor = data.getIntExtra("TEXT_COLOR", 0);
                int typefacePos = data.getIntExtra("TEXT_TYPEFACE_POS", 0);
                int patternPos = data.getIntExtra("TEXT_PATTERN_POS", 0);
                boolean patternEnabled = data.getBooleanExtra("TEXT_PATTERN_ENABLED", false);
                int shaderPos = data.getIntExtra("TEXT_SHADER_POS", 0);
                boolean shaderEnabled = data.getBooleanExtra("TEXT_SHADER_ENABLED", false);
                addTextSticker(text, textColor, typefacePos, patternPos, patternEnabled, shaderPos, shaderEnabled);
            }
        }else if (requestCode==3) {
            if(resultCode==Activity.RESULT_OK){
                String category=data.getStringExtra("CATAGORY_NAME");
                int smileyPosition=data.getIntExtra("SELECT_SMILEY_POSITION", 0);
                addStickerFromCategory(category,smileyPosition);
            }
        }

        // The crop result's path is resolved to a file path, loaded and added as a shape.
        if (requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){

            // This check is a separate if rather than an else-if, so it is tested whichever
            // request code matched above.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK){

                try {
                    Uri outputUri = result.getUri();
                    // The crop output path is resolved to a file path, parsed back into a Uri,
                    // loaded by BitmapLoader and passed to addShape. A failure at any step is
                    // caught and printed.
                    addShape(BitmapLoader.loadBitmap(Uri.parse(UriPathResolver.resolvePath(getApplicationContext(), outputUri.getPath()))));
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE){
                // Only the crop error code shows a message; any other non-OK result, such as a
                // cancel, is ignored.
                Toast.makeText(this, R.string.error_went_wrong, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Maps the category string "1" to "8" to one of the Constants smiley arrays, indexes it with
     * smiPos and passes the resource to addClipArt. An exception, such as an out-of-range
     * position, is caught and printed, and nothing is added.
     */
    private void addStickerFromCategory(String catName,int smiPos){
        try {
            Integer clipArtId=null;
            if (catName.equalsIgnoreCase("1")){
                clipArtId=Constants.cakeSmileys[smiPos];
            }else if (catName.equalsIgnoreCase("2")){
                clipArtId=Constants.cartoonSmileys[smiPos];
            }else if (catName.equalsIgnoreCase("3")){
                clipArtId=Constants.comicSmileys[smiPos];
            }
            else if (catName.equalsIgnoreCase("4")){
                clipArtId=Constants.emojiSmileys[smiPos];
            }
            else if (catName.equalsIgnoreCase("5")){
                clipArtId=Constants.faceSmileys[smiPos];
            }
            else if (catName.equalsIgnoreCase("6")){
                clipArtId=Constants.flowerSmileys[smiPos];
            }
            else if (catName.equalsIgnoreCase("7")){
                clipArtId=Constants.glassSmileys[smiPos];
            }
            else if (catName.equalsIgnoreCase("8")){
                clipArtId=Constants.loveSmileys[smiPos];
            }
            this.addClipArt(ContextCompat.getDrawable(getApplicationContext(), clipArtId.intValue()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Hides the control items of each StickerView that is a direct child of stickerLayout; errors
     * are caught and printed.
     */
    public void hideStickerControls() {
        try {
            for (int i = 0; i < stickerLayout.getChildCount(); i++) {
                if (stickerLayout.getChildAt(i) instanceof StickerView) {
                    ((StickerView) stickerLayout.getChildAt(i)).setControlItemsHidden();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a StickerTextView from the text editor's choices. The typeface loads from assets
     * under style/ using AppData.fontFiles[typefaceType], then the pattern shader and
     * color-combination shader are applied by position with their on/off flags.
     */
    private void addTextSticker(String text, int textColor, int typefaceType, int patternType, boolean isPattern, int shaderType, boolean isShader){
        try {
            textSticker=new StickerTextView(this, opacitySeekBar, opacityLayout, navMenuLayout,shapeLayout, frameLayout, effectLayout);
            textSticker.settext(text);
            textSticker.settextcolor(textColor);
            textSticker.settypeface(Typeface.createFromAsset(getAssets(), "style/" + AppData.fontFiles[typefaceType]));
            textSticker.setshader(patternType, isPattern);
            textSticker.setColorCombinationShaderAddText(shaderType, isShader);
            // A fixed 400 by 250 pixel box centered in stickerLayout.
            RelativeLayout.LayoutParams params=
                    new RelativeLayout.LayoutParams(400,250);
            params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
            stickerLayout.addView(textSticker, params);
            // Post-increment gives the first text sticker id 0.
            textSticker.setId(textCounter++);
            hasText=true;
            isImageSelected=false;
            // hasText is set before this call, so the hide pass is not skipped.
            clearSelections();
            textSticker.setOnClickListener(new EditPanelToggleListener(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Crop runs with guidelines on, multi-touch off and a fixed 1:1 ratio, so every shape source
     * is square before masking. The result arrives in onActivityResult under CropImage's request
     * code.
     */
    public void startCrop(Uri imageUri) {
        CropImage.forImage(imageUri)
                .setGuidelines(com.standlib.crop.Guidelines.ON)
                .setMultiTouchEnabled(false).setFixAspectRatio(true).setAspectRatio(1, 1)
                .start(this);
    }

    /**Override Permission Method**/

    @Override
    public void requestGalleryPermissions() {
        // Asks for both storage permissions under request code 200, which onPermissionGranted
        // matches to open the picker.
        requestRequiredPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                200);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only code 200 is handled. onPermissionDenied is empty, so a denial leaves the add button
        // with no visible effect.
        switch (requestCode) {
            case 200:
                pickImage();
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
    }

    /**Override Method**/

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    // Unlocks the frame chosen for the reward and persists the unlock state
    public void addReward(int amount) {

        // The total grows with each reward, but which frame unlocks depends only on unlockIndex.
        rewardTotal=rewardTotal+amount;

        // Each branch swaps the thumbnail of frame unlockIndex for its unlocked image and sets its
        // flag to 1. For example, unlockIndex 12 sets frameThumbs[12] to imgthumb13 and
        // frameFlags[12] to 1. An index outside 8 to 19 changes nothing, but the arrays are still
        // saved below.
        if (unlockIndex==8){

            Constants.frameThumbs[8]=R.drawable.imgthumb9;
            Constants.frameFlags[8]=1;
        }

        if (unlockIndex==9){

            Constants.frameThumbs[9]=R.drawable.imgthumb10;
            Constants.frameFlags[9]=1;
        }

        if (unlockIndex==10){

            Constants.frameThumbs[10]=R.drawable.imgthumb11;
            Constants.frameFlags[10]=1;
        }

        if (unlockIndex==11){

            Constants.frameThumbs[11]=R.drawable.imgthumb12;
            Constants.frameFlags[11]=1;
        }

        if (unlockIndex==12){

            Constants.frameThumbs[12]=R.drawable.imgthumb13;
            Constants.frameFlags[12]=1;
        }
        if (unlockIndex==13){

            Constants.frameThumbs[13]=R.drawable.imgthumb14;
            Constants.frameFlags[13]=1;
        }

        if (unlockIndex==14){

            Constants.frameThumbs[14]=R.drawable.imgthumb15;
            Constants.frameFlags[14]=1;
        }

        if (unlockIndex==15){

            Constants.frameThumbs[15]=R.drawable.imgthumb16;
            Constants.frameFlags[15]=1;
        }

        if (unlockIndex==16){

            Constants.frameThumbs[16]=R.drawable.imgthumb17;
            Constants.frameFlags[16]=1;
        }
        if (unlockIndex==17){

            Constants.frameThumbs[17]=R.drawable.imgthumb18;
            Constants.frameFlags[17]=1;
        }

        if (unlockIndex==18){

            Constants.frameThumbs[18]=R.drawable.imgthumb19;
            Constants.frameFlags[18]=1;
        }
        if (unlockIndex==19){

            Constants.frameThumbs[19]=R.drawable.imgthumb20;
            Constants.frameFlags[19]=1;
        }

        // Both arrays are stored under the keys FLAG and THUMB through saveIntegerArray, and
        // ISUNLOCK is then set true.
        saveIntegerArray("FLAG",Constants.frameFlags);
        saveIntegerArray("THUMB",Constants.frameThumbs);

        PrefUtils.saveBoolean(this,"ISUNLOCK",true);
    }

    /**
     * Shows the ad only when it is loaded; otherwise the call does nothing and no reward follows.
     */
    final void showRewardedAd(){

        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }

    }

    @Override
    protected void onResume() {
        // The rewarded ad is resumed before the activity's own onResume.
        rewardedVideoAd.resume(this);
        super.onResume();

        try {

            // The adapter is rebuilt from the current Constants arrays on each resume, so frames
            // unlocked by addReward appear when the activity returns.
            frameAdapter=new FrameGalleryAdapter(this,this,
                    Constants.frameFlags,Constants.frameThumbs);
            frameRecycler.setAdapter(frameAdapter);

            if (Constants.frameFlags[10]==1) {
                frameRecycler.scrollToPosition(0);
            }

            if (Constants.frameFlags[11]==1) {
                frameRecycler.scrollToPosition(0);
            }

            if (Constants.frameFlags[12]==1) {
                frameRecycler.scrollToPosition(0);
            }

            if (Constants.frameFlags[13]==1) {
                frameRecycler.scrollToPosition(0);
            }
            if (Constants.frameFlags[14]==1) {
                frameRecycler.scrollToPosition(0);
            }

            if (Constants.frameFlags[15]==1) {
                frameRecycler.scrollToPosition(0);
            }

            if (Constants.frameFlags[16]==1) {
                frameRecycler.scrollToPosition(0);
            }

            if (Constants.frameFlags[17]==1) {
                frameRecycler.scrollToPosition(0);
            }

            if (Constants.frameFlags[18]==1) {
                frameRecycler.scrollToPosition(0);
            }
            if (Constants.frameFlags[19]==1) {
                frameRecycler.scrollToPosition(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Adds a ClipArt for the drawable to stickerLayout with default layout params. Ids are
     * post-incremented from 0, and the new item's controls are hidden by clearSelections.
     */
    private void addClipArt(Drawable clipArtDrawable){
        try {
            clipArtView=new ClipArt(this, clipArtDrawable, opacitySeekBar, navMenuLayout,opacityLayout, shapeLayout, frameLayout, effectLayout);
            stickerLayout.addView(clipArtView);

            isImageSelected=false;
            hasClipArt=true;
            clipArtView.setId(clipArtCounter++);
            clearSelections();
            clipArtView.setOnClickListener(new EditPanelResetListener(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Skips all three hide passes until at least one text, shape or clip art has been added, since
     * only those adds set the flags true.
     */
    final void clearSelections() {
        if (hasText || hasShape || hasClipArt) {
            hideShapeControls();
            hideClipArtControls();
            hideStickerControls();
        }
    }

    /**
     * Hides controls on each ClipArt that is a direct child of stickerLayout.
     */
    public void hideClipArtControls() {
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {
            if (stickerLayout.getChildAt(i) instanceof ClipArt) {
                ((ClipArt)stickerLayout.getChildAt(i)).hideControls();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The rewarded ad is destroyed before the activity's own onDestroy.
        rewardedVideoAd.destroy(this);
        super.onDestroy();
        // AppData.shapeItems is static and outlives this activity, so clearing it resets the
        // three-photo limit for the next session. The bitmap fields and selection are reset only
        // when the list was not empty.
        if (AppData.shapeItems.size()!=0){
            AppData.shapeItems.clear();
            sourceBitmap=null;
            editedBitmap=null;
            isImageSelected=false;
            selectedPosition=0;
        }
    }

    /**
     * Builds and loads an interstitial only when the isAdVisible resource is true; otherwise
     * interstitialAd stays null. showInterstitialAd checks the same flag before using it.
     */
    private void loadInterstitialAd(){
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new EditAdListener(this));
        }
    }

    public void showInterstitialAd() {
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * Writes the length under "Count_" plus key, and each element under "IntValue_" plus key plus
     * index, in the private "NAME" preferences file. A three-element array under key FLAG writes
     * Count_FLAG=3 and IntValue_FLAG0 through IntValue_FLAG2.
     */
    public void saveIntegerArray(String key, Integer[] array) {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("NAME", 0).edit();
        editor.putInt("Count_" + key, array.length);
        int i = 0;
        for (int aArray : array) {
            editor.putInt("IntValue_" + key + i, aArray);
            i++;
        }
        // commit writes synchronously, so the values are stored before the method returns.
        editor.commit();
    }

    /**
     * Reads the layout written by saveIntegerArray from the same file and keys.
     */
    public Integer[] loadIntegerArray(String key) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("NAME", 0);
        // With no saved count the length is 0, and an empty array is returned.
        int length = prefs.getInt("Count_" + key, 0);
        Integer[] retVal = new Integer[length];
        for (int i = 0; i < length; i++) {
            retVal[i] = Integer.valueOf(prefs.getInt("IntValue_" + key + i, i));
        }
        return retVal;
    }

    @Override
    public void onPause() {
        // The rewarded ad is paused before the activity's own onPause.
        rewardedVideoAd.pause(this);
        super.onPause();
    }
}
