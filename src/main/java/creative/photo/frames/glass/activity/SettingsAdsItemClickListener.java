package creative.photo.frames.glass.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import creative.photo.frames.forest.MitUtils.AdClickLogger;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdItem;

/**
 * Every entry in items must be an AdItem; position indexes the list directly, so it must match the
 * grid contents.
 */
class SettingsAdsItemClickListener implements AdapterView.OnItemClickListener {
    final SettingsActivity settingsActivity;
    final ArrayList items;
    SettingsAdsItemClickListener(SettingsActivity a,ArrayList l){
        settingsActivity=a;
        items=l;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final String packageName = ((AdItem) items.get(position)).getPackageName();
        settingsActivity.adsLoader.updateClickCount(packageName);
        AdClickLogger.openAppPage(settingsActivity.activity, packageName);
    }

}
