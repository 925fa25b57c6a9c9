/*
 * Home screen that gets a photo into the editor and links to the app's other screens. Camera and
 * gallery taps first go through the base class's permission check, which calls
 * onPermissionGranted. Then the capture or pick result arrives in onActivityResult and is sent to
 * a square crop. The crop result opens EditActivity with the cropped image's URI. The remaining
 * buttons open the creations list or settings, the privacy page, a share chooser and two ad
 * dialogs, and onAdsLoaded fills a grid of promoted apps.
 */
package creative.photo.frames.glass.activity;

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
import creative.photo.frames.glass.MitUtils.AdsGridServiceUtils.AppGridAdapter;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.BackAdsDialog;
import creative.photo.frames.glass.MitUtils.AdsGridServiceUtils.GridAdsCallback;
import creative.photo.frames.glass.MitUtils.AdsGridServiceUtils.GridAdsManager;
import creative.photo.frames.glass.MitUtils.AdsGridServiceUtils.TrendingAdsDialog;
import creative.photo.frames.forest.utils.Constants;
import creative.photo.frames.glass.utils.ConnectivityReceiver;
import creative.photo.frames.holi.R;

import java.util.ArrayList;

public class MainActivity extends RuntimePermissionsActivity implements View.OnClickListener,GridAdsCallback {


    ImageView cameraButton;
    ImageView galleryButton;
    ImageView privacyPolicyButton;
    ImageView hotAppButton;
    ImageView shareButton;
    ImageView exitButton;
    ImageView myCreationButton;
    ImageView settingsButton;

    Activity activity;
    /**
     * Content URI of the MediaStore row made just before the camera starts. The camera writes the
     * photo there, and the result handler either crops it or deletes the row.
     */
    private Uri cameraImageUri;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across recreation, since the camera may run while this activity is destroyed.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    GridAdsManager adsGridLoader;
    BackAdsDialog exitAdController;
    TrendingAdsDialog hotAppAdController;
    GridView adsGridView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Restores the pending camera URI so a capture result that arrives after recreation still
        // finds its file.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }


        activity = this;
        initViews();
        // The grid manager and both dialogs are created after initViews, and they are bound to
        // this activity.
        adsGridLoader = new GridAdsManager(activity);

        exitAdController = new BackAdsDialog(activity);
        hotAppAdController = new TrendingAdsDialog(activity);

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
        // Camera and gallery do not open directly here; they continue in onPermissionGranted once
        // the needed permissions are held.
        switch (view.getId()) {
            case R.id.btn_cameraCS:

                requestCameraPermissions();

                break;
            case R.id.btn_galleryCS:

                requestGalleryPermissions();

                break;
            case R.id.btn_mycreationCS:
                startActivity(new Intent(this.getApplicationContext(), CreationActivity.class));
                break;
            case R.id.btn_settingsCS:
                startActivity(new Intent(this.getApplicationContext(), SettingsActivity.class));
                break;

            case R.id.img_pri_policy:
                // With no connection, the tap does nothing and shows no message.
                if (ConnectivityReceiver.isConnected()) {

                    String url = getString(R.string.privacy_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                }

                break;

            case R.id.img_hotApp:

                if (hotAppAdController != null) {
                    hotAppAdController.show();
                }

                break;


            case R.id.img_share:

                // Any exception while building or starting the share chooser is only logged.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.shareText);
                    startActivity(Intent.createChooser(shareIntent, "Share"));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;

            case R.id.img_exit:
                if (exitAdController != null) {
                    exitAdController.showBackDialog();
                }
                break;
        }
    }


    @Override
    public void onPermissionGranted(int requestCode) {
        // Runs either straight away, when every permission was already held, or after the system
        // dialog granted them all.
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST:
                openCamera();
                break;
            case GALLERY_PERMISSION_REQUEST:
                openGallery();
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    private void openCamera() {
        try {
            if (hasCamera()) {
                cameraImageUri = createCameraImageUri();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT set, the photo is written to this URI, which is why the result
                // handler works from the stored cameraImageUri rather than from the returned
                // intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResult(intent, 0);
            } else {
                Toast.makeText(this, "Sorry! Your device doesn't support Camera.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Uri createCameraImageUri() {

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Image");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Camera Image");

        // Inserts an empty image row and returns its URI for the camera to fill.
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private boolean hasCamera() {
        return getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA);
    }


    private void openGallery() {
        try {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryIntent.setType("image/*");
            // Request code 1 marks a gallery pick in onActivityResult, and 0 marks a camera
            // capture.
            startActivityForResult(galleryIntent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    /////*******************************Camera**********************************************//////

        if (requestCode == 0) {
            try {
                // A successful capture is cropped from the stored URI. Otherwise the empty row
                // inserted before launch is deleted, so a cancelled capture leaves no blank entry.
                if (resultCode == Activity.RESULT_OK) {
                    cropImage(cameraImageUri);
                } else {
                    ImageUriUtils.deleteImageUri(this.getApplicationContext(), cameraImageUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        /////*******************************Gallery**********************************************//////
        if (resultCode == Activity.RESULT_OK) {

            // The picked image's URI comes from the returned intent's data.
            if (requestCode == 1) {

                try {

                    cropImage(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        }

        /////*******************************CROP**********************************************//////

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is parsed before resultCode is checked, but it is only read on
            // RESULT_OK.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK)

            {
                try {
                    Uri resultUri = result.getUri();
                    openEditor(resultUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Codes other than success and the crop error, such as a cancel, are ignored.
                Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_LONG).show();
            }
        }

    }


    private void cropImage(Uri imgUri) {

        // The crop is locked to a 1:1 square with guidelines on and multi-touch off. Its result
        // returns to onActivityResult under CropImage's request code and leads to openEditor.
        CropImage.forImage(imgUri)
                .setGuidelines(Guidelines.ON)
                .setMultiTouchEnabled(false)
                .setFixAspectRatio(true)
                .setAspectRatio(1, 1)
                .start(this);

    }


    private void openEditor(Uri imgUri) {
        Intent i = new Intent(this.getApplicationContext(), EditActivity.class);
        // The URI travels as a string under the key "FINAL_URI", so EditActivity must read that
        // key and parse it back.
        i.putExtra("FINAL_URI", imgUri.toString());
        startActivity(i);
    }

    @Override
    public void requestCameraPermissions() {
        // The camera path asks for camera access plus both storage permissions. The base method
        // requests only those not yet held.
        requestRequiredPermissions(new String[]{

                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE

        }, CAMERA_PERMISSION_REQUEST);
    }


    @Override
    public void requestGalleryPermissions() {
        // The gallery path asks for storage permissions only, with no camera permission.
        requestRequiredPermissions(new String[]{

                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE

        }, GALLERY_PERMISSION_REQUEST);
    }

    @Override
    public void onBackPressed() {

        // super is not called, so a back press alone does not close this activity; it only opens
        // the exit dialog.
        if (exitAdController != null) {
            exitAdController.showBackDialog();
        }
    }


    @Override
    public void onAdsLoaded(ArrayList<AdItem> list) {

        // A null list leaves the grid as it is.
        if (list != null) {

            adsGridView.setVisibility(View.VISIBLE);

            AppGridAdapter adapter = new AppGridAdapter(activity, R.layout.ads_griditem, list);
            adsGridView.setAdapter(adapter);
            // The click listener gets the same list as the adapter, so grid positions map to the
            // same ad items.
            adsGridView.setOnItemClickListener(new MainAdsItemClickListener(MainActivity.this,list));
        }
    }
}
