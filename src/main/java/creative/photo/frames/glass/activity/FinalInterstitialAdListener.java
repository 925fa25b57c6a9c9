/*
 * Calls showInterstitial on the result screen once the interstitial has loaded; load failures are
 * silently dropped.
 */
package creative.photo.frames.glass.activity;

import com.google.android.gms.ads.AdListener;

class FinalInterstitialAdListener extends AdListener {
    final FinalActivity finalActivity;
    FinalInterstitialAdListener(FinalActivity a){
        finalActivity=a;
    }
    @Override
    public void onAdLoaded() {
        finalActivity.showInterstitial();
    }
    @Override
    public void onAdFailedToLoad(int error) {
    }
}
