/*
 * Ties the result screen's banner container to the ad outcome: visible after a successful load,
 * GONE after a failure so the layout closes the gap.
 */
package creative.photo.frames.glass.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FinalBannerAdListener extends AdListener {
    final FinalActivity finalActivity;
    FinalBannerAdListener(FinalActivity a){
        finalActivity=a;
    }
    @Override
    public void onAdFailedToLoad(int error) {
        super.onAdFailedToLoad(error);
        finalActivity.bannerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        finalActivity.bannerLayout.setVisibility(View.VISIBLE);
    }
}
