/*
 * Swallows TrendingAdsDialog request errors with an empty handler, so no log entry or retry
 * follows.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class GridSilentErrorIgnorer implements com.android.volley.Response.ErrorListener {
    GridSilentErrorIgnorer(TrendingAdsDialog Master) {
        Master_ = Master;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) { }
    final TrendingAdsDialog Master_;
}
