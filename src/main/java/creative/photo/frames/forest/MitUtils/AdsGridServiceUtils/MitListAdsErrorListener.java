/*
 * Logs a failed list ad fetch with a MitListAds marker in the message; the loader's items stay as
 * they were and no callback fires.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.util.Log;

class MitListAdsErrorListener implements com.android.volley.Response.ErrorListener {
    MitListAdsErrorListener(MitListAds Master) {
        Master_ = Master;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("Error Grid Ads", " MitListAds:: "+" ==>"+error.getMessage());
    }
    final MitListAds Master_;
}
