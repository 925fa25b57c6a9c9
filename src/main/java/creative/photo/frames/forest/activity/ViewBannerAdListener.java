/*
 * Shows the image viewer's ad container once a banner ad loads, and hides it if loading fails so
 * no blank area is left.
 */
package creative.photo.frames.forest.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ViewBannerAdListener extends AdListener {

    final CreationViewActivity activity;

    ViewBannerAdListener(CreationViewActivity creationViewActivity) {
        this.activity = creationViewActivity;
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
