package creative.photo.frames.glass.activity;

import android.view.View;

class SettingsCloseListener implements View.OnClickListener{
    final SettingsActivity settingsActivity;
    SettingsCloseListener(SettingsActivity a){
        settingsActivity=a;
    }
    @Override
    public void onClick(View v) {
        // Saves settings before finishing so the choices are kept when the screen closes.
        settingsActivity.saveSettings();
        settingsActivity.finish();
    }
}
