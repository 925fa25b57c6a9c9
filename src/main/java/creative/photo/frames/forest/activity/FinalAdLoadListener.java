package creative.photo.frames.forest.activity;

class FinalAdLoadListener extends com.google.android.gms.ads.AdListener {
    final FinalActivity activity;

    FinalAdLoadListener(FinalActivity activity) { this.activity = activity; }

    @Override
    public void onAdFailedToLoad(int errorCode) {}

    /**
     * The interstitial is shown only after a successful load; failures leave it untouched.
     */
    @Override
    public void onAdLoaded() { activity.showInterstitial(); }
}
