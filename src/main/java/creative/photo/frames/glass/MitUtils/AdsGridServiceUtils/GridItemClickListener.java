/*
 * Handles a tap on a grid cell. It looks up the ad at the tapped position in the dialog's adItems
 * and reports the click through updateClickCount. It then passes the package to
 * AdClickLogger.openAppPage.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import android.view.View;
import android.widget.AdapterView;

import creative.photo.frames.forest.MitUtils.AdClickLogger;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final TrendingAdsDialog owner;

    GridItemClickListener(TrendingAdsDialog trendingAdsDialog) {
        this.owner = trendingAdsDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String clickedPackage = this.owner.adItems.get(position).getPackageName();
        this.owner.updateClickCount(clickedPackage);
        AdClickLogger.openAppPage(this.owner.activity, clickedPackage);
    }
}
