/*
 * Ad listener for the creations screen whose load and failure callbacks are empty, so the ad
 * view's visibility is left unchanged.
 */
package creative.photo.frames.glass.activity;

import com.google.android.gms.ads.AdListener;

class CreationNoOpAdListener extends AdListener {
    final CreationActivity activity;
    CreationNoOpAdListener(CreationActivity creationActivity) {
        activity = creationActivity;
    }
    @Override
    public void onAdLoaded() {
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
