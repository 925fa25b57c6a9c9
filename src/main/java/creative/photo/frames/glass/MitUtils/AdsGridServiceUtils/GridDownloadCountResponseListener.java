/*
 * Stores the raw download-count reply in GridAdsManager.lastResponse, replacing whatever count
 * reply was stored before.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class GridDownloadCountResponseListener implements Response.Listener<String> {
    final GridAdsManager owner;

    GridDownloadCountResponseListener(GridAdsManager gridAdsManager) {
        this.owner = gridAdsManager;
    }

    @Override
    public void onResponse(String response) {
        this.owner.lastResponse = response;
    }
}
