/*
 * Home screen that starts the photo flow and hosts secondary actions. Camera and gallery taps go
 * through the permission check in the base class; once granted, onPermissionGranted opens the
 * camera with request code 0 or the gallery picker with request code 1. onActivityResult sends the
 * captured or picked image to a square crop screen, and the cropped URI is handed to EditActivity.
 * cameraImageUri is the state shared between openCamera and onActivityResult and is saved in the
 * instance state. Other buttons open creations, settings, the privacy page, a share chooser and ad
 * dialogs.
 */
package creative.photo.frames.forest.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.standlib.crop.CropImage;
import com.standlib.crop.Guidelines;
import com.standlib.imagetasklib.bitmaputils.ImageUriUtils;

import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdItem;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdsGridAdapter;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.BackAdsDialog;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.GridAdsListener;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.GridAdsLoader;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.TrendingAdsDialog;
import creative.photo.frames.glass.utils.ConnectivityReceiver;
import creative.photo.frames.forest.utils.Constants;
import creative.photo.frames.holi.R;

import java.util.ArrayList;

public class MainActivity extends RuntimePermissionsActivity implements View.OnClickListener, GridAdsListener {

    ImageView cameraButton, galleryButton, myCreationButton, settingsButton;
    ImageView privacyPolicyButton, exitButton, shareButton, hotAppButton;
    GridAdsLoader adsGridController;
    GridView adsGridView;
    Activity activity;
    BackAdsDialog exitAdsHelper;
    TrendingAdsDialog hotAppAdsHelper;
    /**
     * MediaStore URI created just before the camera starts; the camera writes its photo there, and
     * onActivityResult later crops it or deletes it.
     */
    private Uri cameraImageUri;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across recreation, since the camera may run while this activity is destroyed.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Restored before anything else so a result delivered to a recreated activity still has
        // the URI of the pending capture.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
        activity = this;
        initViews();

        // The exit and trending dialogs used by onClick and onBackPressed are created here, after
        // the views are bound.
        adsGridController = new GridAdsLoader(activity);
        exitAdsHelper = new BackAdsDialog(activity);
        hotAppAdsHelper = new TrendingAdsDialog(activity);
    }

    private void initViews() {
        cameraButton = (ImageView) findViewById(R.id.btn_cameraCS);
        galleryButton = (ImageView) findViewById(R.id.btn_galleryCS);
        myCreationButton = (ImageView) findViewById(R.id.btn_mycreationCS);
        settingsButton = (ImageView) findViewById(R.id.btn_settingsCS);
        privacyPolicyButton = (ImageView) findViewById(R.id.img_pri_policy);
        hotAppButton = (ImageView) findViewById(R.id.img_hotApp);
        shareButton = (ImageView) findViewById(R.id.img_share);
        exitButton = (ImageView) findViewById(R.id.img_exit);
        adsGridView = (GridView) findViewById(R.id.ads_gridview);

        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        myCreationButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        privacyPolicyButton.setOnClickListener(this);
        hotAppButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Camera and gallery taps only start a permission request; the actual intent is launched
        // later from onPermissionGranted.
        switch (view.getId()) {
            case R.id.btn_galleryCS:
                requestStoragePermissions();
                break;
            case R.id.btn_cameraCS:
                requestCameraPermissions();
                break;
            case R.id.btn_mycreationCS:
                startActivity(new Intent(getApplicationContext(), CreationActivity.class));
                break;
            case R.id.btn_settingsCS:
                startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                break;
            case R.id.img_pri_policy:
                // Without a connection the tap is ignored with no message.
                if (ConnectivityReceiver.isConnected()) {
                    String url = getString(R.string.privacy_url);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                break;
            case R.id.img_hotApp:
                if (hotAppAdsHelper != null) {
                    hotAppAdsHelper.showTrendingDialog();
                }
                break;
            case R.id.img_share:
                // Any exception while starting the chooser is logged and the tap has no visible
                // effect.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, Constants.shareText);
                    startActivity(Intent.createChooser(i, "Share"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_exit:
                if (exitAdsHelper != null) {
                    exitAdsHelper.showBackDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Request codes match those passed by requestCameraPermissions and
        // requestStoragePermissions; a grant for any other code is ignored.
        switch (requestCode) {
            case REQUEST_CAMERA:
                openCamera();
                break;
            case REQUEST_STORAGE:
                openGallery();
                break;
            default:
                break;
        }
    }

    /**
     * The base class shows the permission snackbar before calling this, so a denial needs nothing
     * more here.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
    }

    private void openCamera() {
        try {
            if (hasCamera()) {
                // A new URI is reserved on every launch, replacing any earlier one.
                cameraImageUri = createCameraImageUri();
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                i.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                // Request code 0 marks a camera result in onActivityResult.
                this.startActivityForResult(i, 0);
            } else {
                Toast.makeText(this, "Sorry! Your device doesn't support Camera.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure while reserving the URI or starting the camera is only logged.
            e.printStackTrace();
        }
    }

    /**
     * Inserts a row with a title and description into the external images table and returns its
     * content URI, which the camera intent then targets.
     */
    private Uri createCameraImageUri() {
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Images.Media.TITLE, "Image");
        cv.put(MediaStore.Images.Media.DESCRIPTION, "Camera Image");
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
    }

    private boolean hasCamera() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    private void openGallery() {
        try {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            i.setType("image/*");
            // Request code 1 marks a gallery result in onActivityResult.
            this.startActivityForResult(i, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three checks below are separate ifs, each keyed by its own request code.
        if (requestCode == 0) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    cropImage(cameraImageUri);
                } else {
                    // A cancelled or failed capture passes the URI reserved in openCamera to
                    // ImageUriUtils.deleteImageUri.
                    ImageUriUtils.deleteImageUri(getApplicationContext(), cameraImageUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                try {
                    // If data is null this call throws and the catch below logs it, so nothing is
                    // cropped.
                    cropImage(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Cropped image result; a result code that is neither OK nor the crop error code, such as
        // a cancel, does nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                try {
                    openEditor(result.getUri());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void cropImage(Uri uri) {
        // The crop is fixed at a 1:1 aspect ratio with guidelines on and multi-touch off; its
        // result returns to onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.forImage(uri).setGuidelines(Guidelines.ON).setMultiTouchEnabled(false).setFixAspectRatio(true).setAspectRatio(1, 1).start(this);
    }

    private void openEditor(Uri uri) {
        Intent intent = new Intent(getApplicationContext(), EditActivity.class);
        // The URI travels as a string under "FINAL_URI", so the receiver reads it with
        // getStringExtra and parses it back.
        intent.putExtra("FINAL_URI", uri.toString());
        startActivity(intent);
    }

    @Override
    public void requestCameraPermissions() {
        // Camera capture asks for CAMERA plus both storage permissions; REQUEST_CAMERA reaches
        // onPermissionGranted only when all three are granted.
        requestPermissionsIfNeeded(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                REQUEST_CAMERA);
    }

    @Override
    public void requestStoragePermissions() {
        // Gallery access asks for the two storage permissions under REQUEST_STORAGE.
        requestPermissionsIfNeeded(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                REQUEST_STORAGE);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly; it only shows the exit
        // dialog.
        if (exitAdsHelper != null) {
            exitAdsHelper.showBackDialog();
        }
    }

    @Override
    public void onAdsLoaded(ArrayList<AdItem> items) {
        // On a null list the grid is left untouched; otherwise it is shown and each tap is handled
        // by AdsGridItemClickListener with the same list.
        if (items != null) {
            adsGridView.setVisibility(View.VISIBLE);
            AdsGridAdapter adsAdapter = new AdsGridAdapter(activity, R.layout.ads_griditem, items);
            adsGridView.setAdapter(adsAdapter);
            adsGridView.setOnItemClickListener(new AdsGridItemClickListener(this, items));
        }
    }
}
