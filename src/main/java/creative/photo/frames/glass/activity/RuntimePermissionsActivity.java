/*
 * Base activity that asks for groups of runtime permissions and reports the outcome per request
 * code. A subclass calls requestRequiredPermissions, or one of the camera and gallery helpers.
 * Permissions already held are filtered out, and the rest go to the system dialog. The dialog's
 * answer arrives in onRequestPermissionsResult, which calls onPermissionGranted only when every
 * permission in the group was granted. Otherwise it shows a snackbar with a settings action and
 * then calls onPermissionDenied.
 */
package creative.photo.frames.glass.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import creative.photo.frames.holi.R;

import java.util.ArrayList;
import java.util.List;

public abstract class RuntimePermissionsActivity extends AppCompatActivity {

    /**
     * These request codes go to the system and come back unchanged to onPermissionGranted and
     * onPermissionDenied, where subclasses switch on them.
     */
    public static final int CAMERA_PERMISSION_REQUEST = 100;
    public static final int GALLERY_PERMISSION_REQUEST= 200;


    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all are
        // granted. For example, [0, 0, 0] sums to 0 and counts as granted, while [0, -1] sums to
        // -1 and counts as denied. An empty result, from a cancelled request, fails the length
        // check and counts as denied.
        int totalGrantStatus = 0;
        for (int grantStatus : grantResults) {
            totalGrantStatus += grantStatus;
        }

        if (grantResults.length > 0 && totalGrantStatus == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
        } else {
            try {
                Snackbar snackbar = Snackbar
                        .make(findViewById(android.R.id.content), getString(R.string.runtime_permission_msg), Snackbar.LENGTH_LONG)
                        .setAction("SETTING", new SettingsSnackbarListener(RuntimePermissionsActivity.this))
                        .setActionTextColor(Color.RED);


                View sbView = snackbar.getView();
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.CYAN);
                snackbar.show();
                // This call sits inside the try after the snackbar, so if building the snackbar
                // throws, onPermissionDenied is not called.
                onPermissionDenied(requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    public void requestRequiredPermissions(String[] permissions, int requestCode) {
        // If everything is already held, the grant callback runs at once and no system dialog
        // appears.
        String[] deniedPermissions = filterDeniedPermissions(permissions);
        if(deniedPermissions.length==0){
            onPermissionGranted(requestCode);
            return;
        }
        boolean shouldShowRequestPermission=false;
        int total=0;
        for (String permission : deniedPermissions) {
            total += ContextCompat.checkSelfPermission(this, permission);
            shouldShowRequestPermission = shouldShowRequestPermission || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        // Each denied entry adds -1, so a non-empty denied list normally gives a negative total
        // and triggers the system request.
        if (total != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, deniedPermissions, requestCode);
        } else {
            onPermissionGranted(requestCode);
        }
    }

    /* returns the passed permissions that are not granted yet */
    public String[] filterDeniedPermissions(String[] permission) {

        List<String> deniedPermissions = new ArrayList<>();

        for (int i = 0; i < permission.length; i++) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permission[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission[i]);
            }

        }

        // An empty array means every requested permission is already granted.
        return deniedPermissions.toArray(new String[deniedPermissions.size()]);
    }

    /**
     * These are the default permission sets, and subclasses may override them; both paths end in
     * the same grant and deny callbacks.
     */
    public void requestCameraPermissions() {
        requestRequiredPermissions(new String[]{

                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE

        }, CAMERA_PERMISSION_REQUEST);
    }


    public void requestGalleryPermissions() {
        requestRequiredPermissions(new String[]{

                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE

        }, GALLERY_PERMISSION_REQUEST);
    }

    public abstract void onPermissionGranted(int requestCode);

    public abstract void onPermissionDenied(int requestCode);

}
