/*
 * Forwards the raw ad-list reply body to GridAdsManager.parseAdsResponse, which parses it and
 * notifies the callback.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class GridAdsResponseListener implements Response.Listener<String> {
    final GridAdsManager owner;

    GridAdsResponseListener(GridAdsManager gridAdsManager) {
        this.owner = gridAdsManager;
    }

    @Override
    public void onResponse(String response) {
        this.owner.parseAdsResponse(response);
    }
}
