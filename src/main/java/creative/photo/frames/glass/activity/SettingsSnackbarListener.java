/*
 * On click, builds the system app-details intent with a package URI made from the activity's own
 * package name, then starts it from that activity.
 */
package creative.photo.frames.glass.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The permission snackbar's SETTING action: opens this app's page in the system settings, where
 * the denied permissions can be granted.
 */
class SettingsSnackbarListener implements View.OnClickListener {
    /**
     * Supplies both the package name and the context that starts the settings screen.
     */
    final RuntimePermissionsActivity activity;

    SettingsSnackbarListener(RuntimePermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
