/*
 * Close button for the settings screen: asks for the interstitial, then finishes the activity
 * right away in the same click.
 */
package creative.photo.frames.glass.activity;

import android.view.View;

class SettingsCloseListener implements View.OnClickListener{
    final SettingsActivity settingsActivity;
    SettingsCloseListener(SettingsActivity a){
        settingsActivity=a;
    }
    @Override
    public void onClick(View v) {
        // Offers the interstitial before finishing, as Back does.
        settingsActivity.showInterstitialAd();
        settingsActivity.finish();
    }
}
