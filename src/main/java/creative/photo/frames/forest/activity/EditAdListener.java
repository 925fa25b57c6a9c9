/*
 * Interstitial callbacks for EditActivity: a successful load shows the ad at once, and a failed
 * load does nothing.
 */
package creative.photo.frames.forest.activity;

class EditAdListener extends com.google.android.gms.ads.AdListener {
    final EditActivity activity;

    EditAdListener(EditActivity activity) { this.activity = activity; }

    @Override
    public void onAdFailedToLoad(int errorCode) {}

    @Override
    public void onAdLoaded() { activity.showInterstitial(); }
}
