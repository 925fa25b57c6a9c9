/*
 * Hands each raw reply body unchanged to parseAds on the TrendingAdsDialog it was built with.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class GridClickResponseListener implements Response.Listener<String> {
    final TrendingAdsDialog owner;

    GridClickResponseListener(TrendingAdsDialog trendingAdsDialog) {
        this.owner = trendingAdsDialog;
    }

    @Override
    public void onResponse(String response) {
        this.owner.parseAds(response);
    }
}
