package creative.photo.frames.glass.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import creative.photo.frames.glass.utils.ConnectivityReceiver;
import creative.photo.frames.holi.R;

class PrivacyClickListener implements View.OnClickListener {
    final SettingsActivity settingsActivity;
    PrivacyClickListener(SettingsActivity a){
        settingsActivity=a;
    }
    @Override
    public void onClick(View v) {
        // The privacy URL opens in a viewer app only when ConnectivityReceiver.isConnected() returns true;
        // otherwise the tap does nothing.
        if(ConnectivityReceiver.isConnected()){
            String url=settingsActivity.getString(R.string.privacy_url);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            settingsActivity.startActivity(i);
        }
    }
}
