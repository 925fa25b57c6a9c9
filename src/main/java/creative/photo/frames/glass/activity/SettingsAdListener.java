/*
 * Ad callbacks for the settings screen with both load and failure left empty, so neither event
 * changes the screen.
 */
package creative.photo.frames.glass.activity;

import com.google.android.gms.ads.AdListener;

class SettingsAdListener extends AdListener {
    final SettingsActivity settingsActivity;
    SettingsAdListener(SettingsActivity a){
        settingsActivity=a;
    }
    @Override
    public void onAdLoaded() {
    }
    @Override
    public void onAdFailedToLoad(int error) {
    }
}
