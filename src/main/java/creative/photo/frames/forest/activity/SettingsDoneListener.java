package creative.photo.frames.forest.activity;

class SettingsDoneListener implements android.view.View.OnClickListener {
    final SettingsActivity activity;

    SettingsDoneListener(SettingsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.view.View view) {
        // Shows the interstitial, if one has loaded, before finishing, as Back does.
        activity.showInterstitialAd();
        activity.finish();
    }
}
