/*
 * Ad callbacks for the creation viewer. A failed load sets the activity's adView to GONE so it
 * takes no space, and a successful load makes it visible.
 */
package creative.photo.frames.glass.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ViewerAdListener extends AdListener {
    final CreationViewActivity activity;

    ViewerAdListener(CreationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        this.activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
