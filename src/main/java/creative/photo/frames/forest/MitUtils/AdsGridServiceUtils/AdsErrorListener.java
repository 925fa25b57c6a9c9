/*
 * Handles a failed ad-list request by logging its message; parseAds is never reached, so no ad
 * list is shown.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class AdsErrorListener implements ErrorListener {
    final BackAdsDialog owner;

    AdsErrorListener(BackAdsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Error Grid Ads", "==>" + error.getMessage());
    }
}
