/*
 * Handles the Yes button: it dismisses the dialog first, then finishes the owning activity.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.app.Dialog;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final BackAdsDialog owner;
    final Dialog dialog;

    ExitClickListener(BackAdsDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before finish keeps the dialog from outliving the activity's window.
        dialog.dismiss();
        owner.activity.finish();
    }
}
