/*
 * Shows the edit screen's interstitial as soon as one finishes loading; a failed load is ignored,
 * so nothing appears.
 */
package creative.photo.frames.glass.activity;

import com.google.android.gms.ads.AdListener;

class EditAdListener extends AdListener {
    final EditActivity editActivity;
    EditAdListener(EditActivity a){
        editActivity=a;
    }
    @Override
    public void onAdLoaded() {
        editActivity.showInterstitialAd();
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
