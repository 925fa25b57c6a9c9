/*
 * Shows the creation screen's ad container only once a banner ad loads, and hides it when loading
 * fails so no empty space is left.
 */
package creative.photo.frames.forest.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {

    final CreationActivity activity;

    BannerAdListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        activity.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adLayout.setVisibility(View.VISIBLE);
    }
}
