/*
 * Logs the message of a failed request for its TrendingAdsDialog owner, under the same tag as the
 * grid ad fetch; no state changes and nothing is retried.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GridErrorLogListener implements Response.ErrorListener {
    final TrendingAdsDialog owner;

    GridErrorLogListener(TrendingAdsDialog trendingAdsDialog) {
        this.owner = trendingAdsDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Error Grid Ads", "==>" + error.getMessage());
    }
}
