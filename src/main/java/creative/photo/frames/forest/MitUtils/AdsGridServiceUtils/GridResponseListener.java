/*
 * Passes a successful TrendingAdsDialog fetch reply straight to the dialog's parseAds, which does
 * all the parsing.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class GridResponseListener implements com.android.volley.Response.Listener<String> {
    GridResponseListener(TrendingAdsDialog Master) {
        Master_ = Master;
    }
    @Override
    public void onResponse(String response) {
        Master_.parseAds(response);
    }
    final TrendingAdsDialog Master_;
}
