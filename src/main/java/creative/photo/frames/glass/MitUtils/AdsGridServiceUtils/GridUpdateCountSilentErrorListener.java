/*
 * Drops click-count errors without logging; the click is not sent again and lastResponse keeps its
 * old value.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GridUpdateCountSilentErrorListener implements Response.ErrorListener {
    final GridAdsManager owner;

    GridUpdateCountSilentErrorListener(GridAdsManager gridAdsManager) {
        this.owner = gridAdsManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
