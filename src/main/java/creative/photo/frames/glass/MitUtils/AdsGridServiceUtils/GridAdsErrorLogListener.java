/*
 * Logs the message of a failed ad-list fetch; nothing is retried, and the manager's items and
 * callback are left untouched.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GridAdsErrorLogListener implements Response.ErrorListener {
    final GridAdsManager owner;

    GridAdsErrorLogListener(GridAdsManager gridAdsManager) {
        this.owner = gridAdsManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Error Grid Ads", "==>" + error.getMessage());
    }
}
