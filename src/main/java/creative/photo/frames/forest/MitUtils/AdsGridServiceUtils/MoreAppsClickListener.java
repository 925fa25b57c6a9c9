/*
 * Handles the More button: it closes the dialog, then hands the activity to
 * AdClickLogger.openMoreApps. Unlike the Yes button, it leaves the activity running.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.app.Dialog;
import android.view.View;

import creative.photo.frames.forest.MitUtils.AdClickLogger;

class MoreAppsClickListener implements View.OnClickListener {
    final BackAdsDialog owner;
    final Dialog dialog;

    MoreAppsClickListener(BackAdsDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AdClickLogger.openMoreApps(owner.activity);
    }
}
