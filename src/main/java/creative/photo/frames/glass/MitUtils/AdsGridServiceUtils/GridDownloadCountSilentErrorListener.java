/*
 * Swallows errors from the download-count request; the install flag is already stored, so loadAds
 * does not send a failed count again.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GridDownloadCountSilentErrorListener implements Response.ErrorListener {
    final GridAdsManager owner;

    GridDownloadCountSilentErrorListener(GridAdsManager gridAdsManager) {
        this.owner = gridAdsManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
