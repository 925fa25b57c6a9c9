/*
 * Handles a tap on an ad row: it finds the tapped item by position, reports the click through the
 * dialog, then opens that app's page.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.view.View;
import android.widget.AdapterView;

import creative.photo.frames.forest.MitUtils.AdClickLogger;

class AdItemClickListener implements AdapterView.OnItemClickListener {
    final BackAdsDialog owner;

    AdItemClickListener(BackAdsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position is used as an index into owner.adsList, the same list BackAdsDialog hands to
        // the adapter, so the two must stay in step.
        String clickedPackage = owner.adsList.get(position).getPackageName();
        owner.updateClickCount(clickedPackage);
        AdClickLogger.openAppPage(owner.activity, clickedPackage);
    }
}
