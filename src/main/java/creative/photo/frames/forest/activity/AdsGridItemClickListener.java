/*
 * Handles taps in MainActivity's ad grid. The tapped entry's package name is counted through
 * adsGridController, and then its app page is opened through AdClickLogger.
 */
package creative.photo.frames.forest.activity;

import java.util.ArrayList;

import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdItem;

class AdsGridItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MainActivity activity;
    final ArrayList<AdItem> items;

    AdsGridItemClickListener(MainActivity activity, ArrayList<AdItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        // position indexes items directly, so items must be the list that backs the grid, in the
        // same order.
        String packageName = items.get(position).getPackageName();
        activity.adsGridController.sendClickCount(packageName);
        creative.photo.frames.forest.MitUtils.AdClickLogger.openAppPage(activity, packageName);
    }
}
