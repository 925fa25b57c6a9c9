/*
 * Logs the message of a failed grid ad fetch; nothing else happens, so the loader's items and
 * listener stay as they were.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.util.Log;

class GridAdsErrorListener implements com.android.volley.Response.ErrorListener {
    GridAdsErrorListener(GridAdsLoader Master) {
        Master_ = Master;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("Error Grid Ads", "==>"+error.getMessage());
    }
    final GridAdsLoader Master_;
}
