/*
 * Ad callbacks for the creations screen. A failed load sets the activity's adView to GONE so it
 * takes no layout space, and a successful load makes it visible again.
 */
package creative.photo.frames.glass.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CreationAdListener extends AdListener {
    final CreationActivity activity;
    CreationAdListener(CreationActivity creationActivity) {
        activity = creationActivity;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
