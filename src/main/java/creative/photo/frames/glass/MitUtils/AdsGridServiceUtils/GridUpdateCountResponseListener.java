/*
 * Writes the click-count reply into GridAdsManager.lastResponse, the same field the download-count
 * listener writes, so whichever reply arrives last wins.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class GridUpdateCountResponseListener implements Response.Listener<String> {
    final GridAdsManager owner;

    GridUpdateCountResponseListener(GridAdsManager gridAdsManager) {
        this.owner = gridAdsManager;
    }

    @Override
    public void onResponse(String response) {
        this.owner.lastResponse = response;
    }
}
