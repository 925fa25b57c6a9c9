/*
 * Handles taps in the settings screen's promoted-app grid by looking up the tapped item's package
 * name, adding to its click count through adsLoader, and opening its app page.
 */
package creative.photo.frames.glass.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import creative.photo.frames.forest.MitUtils.AdClickLogger;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdItem;

/**
 * Position indexes items directly, so the list must match the grid contents.
 */
class SettingsAdsItemClickListener implements AdapterView.OnItemClickListener {
    final SettingsActivity settingsActivity;
    final ArrayList<AdItem> items;
    SettingsAdsItemClickListener(SettingsActivity a,ArrayList<AdItem> l){
        settingsActivity=a;
        items=l;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An out-of-range position makes get throw before any count is changed.
        final String packageName = items.get(position).getPackageName();
        settingsActivity.adsLoader.updateClickCount(packageName);
        AdClickLogger.openAppPage(settingsActivity.activity, packageName);
    }

}
