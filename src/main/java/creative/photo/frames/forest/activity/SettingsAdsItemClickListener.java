/*
 * Handles taps in SettingsActivity's ad list. The tapped entry's package name is counted through
 * adsListHelper, and then its app page is opened through AdClickLogger.
 */
package creative.photo.frames.forest.activity;

import java.util.ArrayList;

import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdItem;

class SettingsAdsItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SettingsActivity activity;
    final ArrayList<AdItem> items;

    SettingsAdsItemClickListener(SettingsActivity activity, ArrayList<AdItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        // position indexes items directly, so items must be the same list, in the same order, that
        // the list view shows.
        String packageName = items.get(position).getPackageName();
        activity.adsListHelper.sendClickCount(packageName);
        creative.photo.frames.forest.MitUtils.AdClickLogger.openAppPage(activity, packageName);
    }
}
