/*
 * Handles the trending dialog's close control by dismissing the dialog; unlike the exit dialog's
 * Yes button, the activity stays open.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.app.Dialog;
import android.view.View;

class TrendingDismissListener implements View.OnClickListener {
    final TrendingAdsDialog owner;
    final Dialog dialog;

    TrendingDismissListener(TrendingAdsDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
