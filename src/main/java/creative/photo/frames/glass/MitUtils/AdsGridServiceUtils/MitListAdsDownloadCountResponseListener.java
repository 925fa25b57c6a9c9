/*
 * Stores the raw download-count reply in MitListAdsManager.lastResponse, replacing the reply of
 * any earlier count request.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class MitListAdsDownloadCountResponseListener implements Response.Listener<String> {
    final MitListAdsManager owner;

    MitListAdsDownloadCountResponseListener(MitListAdsManager mitListAdsManager) {
        this.owner = mitListAdsManager;
    }

    @Override
    public void onResponse(String response) {
        this.owner.lastResponse = response;
    }
}
