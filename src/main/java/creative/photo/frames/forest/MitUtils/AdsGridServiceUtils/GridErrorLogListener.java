/*
 * Logs failed TrendingAdsDialog requests under the same tag the grid loader uses, so both appear
 * under one logcat filter.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.util.Log;

class GridErrorLogListener implements com.android.volley.Response.ErrorListener {
    GridErrorLogListener(TrendingAdsDialog Master) {
        Master_ = Master;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("Error Grid Ads", "==>"+error.getMessage());
    }
    final TrendingAdsDialog Master_;
}
