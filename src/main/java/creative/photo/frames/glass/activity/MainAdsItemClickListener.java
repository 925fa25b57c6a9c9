/*
 * Click handler for the main screen's promoted-app grid: it records a click for the tapped item's
 * package name, then opens that app's page.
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
class MainAdsItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity mainActivity;
    final ArrayList<AdItem> items;
    MainAdsItemClickListener(MainActivity a,ArrayList<AdItem> l){
        mainActivity=a;
        items=l;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final String packageName = items.get(position).getPackageName();
        // The count is updated before openAppPage runs, so it is recorded whatever that call then
        // does.
        mainActivity.adsGridLoader.updateClickCount(packageName);
        AdClickLogger.openAppPage(mainActivity.activity, packageName);
    }
}
