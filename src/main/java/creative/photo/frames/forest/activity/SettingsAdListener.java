/*
 * Ad callbacks for SettingsActivity. Both the load and the failure handlers are empty, so neither
 * outcome changes the screen.
 */
package creative.photo.frames.forest.activity;

class SettingsAdListener extends com.google.android.gms.ads.AdListener {
    final SettingsActivity activity;

    SettingsAdListener(SettingsActivity activity) { this.activity = activity; }

    @Override
    public void onAdFailedToLoad(int errorCode) {}

    @Override
    public void onAdLoaded() {}
}
