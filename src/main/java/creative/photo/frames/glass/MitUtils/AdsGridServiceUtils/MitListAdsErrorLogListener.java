/*
 * Logs a failed list-ad fetch, prefixing the message with MitListAds so it can be told apart from
 * grid fetch errors under the shared tag.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MitListAdsErrorLogListener implements Response.ErrorListener {
    final MitListAdsManager owner;

    MitListAdsErrorLogListener(MitListAdsManager mitListAdsManager) {
        this.owner = mitListAdsManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Error Grid Ads", " MitListAds::  ==>" + error.getMessage());
    }
}
