/*
 * Banner ad callbacks for SmileyActivity: bannerAdView is hidden when a load fails and shown once
 * an ad loads, so an empty slot never stays visible.
 */
package creative.photo.frames.forest.activity;

class SmileyAdListener extends com.google.android.gms.ads.AdListener {
    final SmileyActivity activity;

    SmileyAdListener(SmileyActivity activity) { this.activity = activity; }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.bannerAdView.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.bannerAdView.setVisibility(android.view.View.VISIBLE);
    }
}
