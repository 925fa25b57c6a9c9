package creative.photo.frames.forest.activity;

class SettingsDoneListener implements android.view.View.OnClickListener {
    final SettingsActivity activity;

    SettingsDoneListener(SettingsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.view.View view) {
        // Settings are saved before finishing, so they are kept when the screen closes.
        activity.saveSettings();
        activity.finish();
    }
}
