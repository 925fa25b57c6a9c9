/*
 * Error handler for TrendingAdsDialog requests that discards the error without logging or
 * retrying.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class GridClickErrorIgnorer implements com.android.volley.Response.ErrorListener {
    GridClickErrorIgnorer(TrendingAdsDialog Master) {
        Master_ = Master;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) { }
    final TrendingAdsDialog Master_;
}
