package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.view.View;
import android.widget.AdapterView;

import creative.photo.frames.forest.MitUtils.AdClickLogger;

class GridItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    GridItemClickListener(TrendingAdsDialog Master) {
        Master_ = Master;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String packageName = Master_.adsList.get(i).getPackageName();
        Master_.updateClickCount(packageName);
        AdClickLogger.openAppPage(Master_.activity, packageName);
    }
    final TrendingAdsDialog Master_;
}
