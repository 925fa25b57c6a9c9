/*
 * Ignores errors from requests made for its TrendingAdsDialog; no log entry is written and
 * countResponse keeps its previous value.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GridPackageSilentErrorListener implements Response.ErrorListener {
    final TrendingAdsDialog owner;

    GridPackageSilentErrorListener(TrendingAdsDialog trendingAdsDialog) {
        this.owner = trendingAdsDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
