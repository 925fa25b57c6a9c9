/*
 * Banner callbacks for FinalActivity: adContainer is hidden when a load fails and shown once an ad
 * loads, so its space appears only with content.
 */
package creative.photo.frames.forest.activity;

import android.view.View;

class FinalAdListener extends com.google.android.gms.ads.AdListener {
    final FinalActivity activity;

    FinalAdListener(FinalActivity activity) { this.activity = activity; }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adContainer.setVisibility(View.VISIBLE);
    }
}
