/*
 * Banner ad callbacks for AddtextActivity: bannerAdView is hidden when a load fails and shown once
 * an ad loads, so empty ad space never stays on screen.
 */
package creative.photo.frames.forest.activity;

class AddtextAdListener extends com.google.android.gms.ads.AdListener {
    final AddtextActivity activity;

    AddtextAdListener(AddtextActivity activity) { this.activity = activity; }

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
