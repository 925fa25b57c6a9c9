/*
 * Ad listener for the creation viewer whose load and failure callbacks are empty, so the ad
 * visibility is never changed.
 */
package creative.photo.frames.glass.activity;

import com.google.android.gms.ads.AdListener;

class ViewerNoOpAdListener extends AdListener {
    final CreationViewActivity activity;

    ViewerNoOpAdListener(CreationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
