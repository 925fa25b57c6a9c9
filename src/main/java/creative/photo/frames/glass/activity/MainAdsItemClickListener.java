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
class MainAdsItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity mainActivity;
    final ArrayList items;
    MainAdsItemClickListener(MainActivity a,ArrayList l){
        mainActivity=a;
        items=l;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final String packageName = ((AdItem) items.get(position)).getPackageName();
        mainActivity.adsGridLoader.updateClickCount(packageName);
        AdClickLogger.openAppPage(mainActivity.activity, packageName);
    }
}
