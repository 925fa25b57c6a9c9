/*
 * Keeps only the latest reply body by assigning it to countResponse on its TrendingAdsDialog.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class GridHostResponseListener implements Response.Listener<String> {
    final TrendingAdsDialog owner;

    GridHostResponseListener(TrendingAdsDialog trendingAdsDialog) {
        this.owner = trendingAdsDialog;
    }

    @Override
    public void onResponse(String response) {
        this.owner.countResponse = response;
    }
}
