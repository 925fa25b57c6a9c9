/*
 * Drops download-count errors silently; the install flag was stored before sending, so
 * MitListAdsManager does not send the count again.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MitListAdsDownloadCountSilentErrorListener implements Response.ErrorListener {
    final MitListAdsManager owner;

    MitListAdsDownloadCountSilentErrorListener(MitListAdsManager mitListAdsManager) {
        this.owner = mitListAdsManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
