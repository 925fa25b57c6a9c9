/*
 * Opens the privacy policy URL, read from string resources, in a viewing app when
 * ConnectivityReceiver reports a connection. Without a connection the tap does nothing and gives
 * no feedback.
 */
package creative.photo.frames.forest.activity;

class PrivacyLinkClickListener implements android.view.View.OnClickListener {
    final SettingsActivity activity;

    PrivacyLinkClickListener(SettingsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.view.View view) {
        if (creative.photo.frames.glass.utils.ConnectivityReceiver.isConnected()) {
            String url = activity.getString(creative.photo.frames.holi.R.string.privacy_url);
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
            activity.startActivity(intent);
        }
    }
}
