/*
 * Forwards each raw ad-list reply to MitListAdsManager.parseAdsResponse, which parses it and may
 * notify the list callback.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class MitListAdsResponseListener implements Response.Listener<String> {
    final MitListAdsManager owner;

    MitListAdsResponseListener(MitListAdsManager mitListAdsManager) {
        this.owner = mitListAdsManager;
    }

    @Override
    public void onResponse(String response) {
        this.owner.parseAdsResponse(response);
    }
}
