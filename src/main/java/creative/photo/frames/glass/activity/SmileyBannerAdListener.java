/*
 * Shows the smiley screen's ad view once an ad has loaded and collapses it with GONE when loading
 * fails, so no blank slot remains.
 */
package creative.photo.frames.glass.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class SmileyBannerAdListener extends AdListener{
    final SmileyActivity smileyActivity;
    SmileyBannerAdListener(SmileyActivity a){
        smileyActivity=a;
    }
    @Override
    public void onAdFailedToLoad(int error) {
        super.onAdFailedToLoad(error);
        smileyActivity.ad.setVisibility(View.GONE);
    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        smileyActivity.ad.setVisibility(View.VISIBLE);
    }
}
