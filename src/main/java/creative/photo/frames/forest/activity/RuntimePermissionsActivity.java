/*
 * Base activity for runtime permission checks. A subclass calls requestPermissionsIfNeeded,
 * directly or through requestCameraPermissions or requestStoragePermissions. Permissions already
 * granted are skipped, and when none are left onPermissionGranted runs at once. Otherwise the
 * system dialog is shown and its answer arrives in onRequestPermissionsResult, which calls
 * onPermissionGranted only if every permission was granted; in any other case it shows a snackbar
 * with a SETTING action and then calls onPermissionDenied.
 */
package creative.photo.frames.forest.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import creative.photo.frames.holi.R;

import java.util.ArrayList;
import java.util.List;

public abstract class RuntimePermissionsActivity extends AppCompatActivity {

    /**
     * The two request codes pass through the system dialog and back to the subclass callbacks,
     * which use them to tell the camera and gallery flows apart.
     */
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_STORAGE = 200;

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all were
        // granted; for example [0, -1] sums to -1 and takes the denied branch.
        int totalPermitted = 0;
        for (int grantStatus : grantResults) {
            totalPermitted = totalPermitted + grantStatus;
        }
        // An empty result array, which an interrupted request produces, also counts as denied.
        if (grantResults.length > 0 && totalPermitted == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
        } else {
            try {
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.runtime_permission_msg), Snackbar.LENGTH_LONG).setAction("SETTING", new OpenSettingsListener(this)).setActionTextColor(Color.RED);
                TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                tv.setTextColor(Color.CYAN);
                snackbar.show();
                // onPermissionDenied runs after the snackbar is shown and is skipped if building
                // the snackbar throws.
                onPermissionDenied(requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void requestPermissionsIfNeeded(String[] permissions, int requestCode) {
        String[] deniedPermissions = getDeniedPermissions(permissions);
        // When nothing is missing, onPermissionGranted is called synchronously, inside the
        // caller's click handler.
        if (deniedPermissions.length != 0) {
            boolean shouldShowRequestPermission = false;
            int permitted = 0;
            for (String permission : deniedPermissions) {
                permitted = ContextCompat.checkSelfPermission(this, permission) + permitted;
                shouldShowRequestPermission = shouldShowRequestPermission || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }

            if (permitted != PackageManager.PERMISSION_GRANTED) {
                // Only the missing permissions are requested, under the caller's request code.
                ActivityCompat.requestPermissions(this, deniedPermissions, requestCode);
            } else {
                onPermissionGranted(requestCode);
            }
        } else {
            onPermissionGranted(requestCode);
        }
    }

    /**
     * Returns an empty array, never null, when every permission is already granted.
     */
    public String[] getDeniedPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        return denied.toArray(new String[denied.size()]);
    }

    public abstract void onPermissionGranted(int requestCode);

    public abstract void onPermissionDenied(int requestCode);

    public void requestCameraPermissions() {
        requestPermissionsIfNeeded(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                REQUEST_CAMERA);
    }

    public void requestStoragePermissions() {
        requestPermissionsIfNeeded(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                REQUEST_STORAGE);
    }
}
