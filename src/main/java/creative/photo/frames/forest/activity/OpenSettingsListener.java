/*
 * Holds the RuntimePermissionsActivity that made it and starts a settings intent from it on every
 * click.
 */
package creative.photo.frames.forest.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * SETTING action of the permission snackbar: opens this app's details page in the system settings,
 * where the denied permissions can be granted.
 */
class OpenSettingsListener implements View.OnClickListener {

    final RuntimePermissionsActivity activity;

    OpenSettingsListener(RuntimePermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme selects the app: "package:" followed by this app's package name
        // opens this app's page.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
