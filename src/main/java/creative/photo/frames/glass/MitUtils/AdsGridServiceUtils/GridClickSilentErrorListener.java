/*
 * Swallows request errors raised for its TrendingAdsDialog owner: nothing is logged, retried or
 * stored, so failures stay silent.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GridClickSilentErrorListener implements Response.ErrorListener {
    final TrendingAdsDialog owner;

    GridClickSilentErrorListener(TrendingAdsDialog trendingAdsDialog) {
        this.owner = trendingAdsDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
