/*
 * Handles the No button by closing the given dialog; the activity stays open.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final BackAdsDialog owner;
    final Dialog dialog;

    DialogDismissListener(BackAdsDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
