/*
 * Handles a tap on a dialog ad: finds the package at the tapped position in the dialog's adsList,
 * reports the click, then opens that app's page.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.view.View;
import android.widget.AdapterView;

import creative.photo.frames.forest.MitUtils.AdClickLogger;

class GridItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    GridItemClickListener(TrendingAdsDialog Master) {
        Master_ = Master;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes adsList directly, so the adapter must show that list in the same order.
        String packageName = Master_.adsList.get(position).getPackageName();
        Master_.updateClickCount(packageName);
        AdClickLogger.openAppPage(Master_.activity, packageName);
    }
    final TrendingAdsDialog Master_;
}
