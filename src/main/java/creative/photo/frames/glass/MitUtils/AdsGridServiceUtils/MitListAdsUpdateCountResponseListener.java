/*
 * Saves the click-count reply into MitListAdsManager.lastResponse, sharing the field with the
 * download-count listener, so the later arrival wins.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class MitListAdsUpdateCountResponseListener implements Response.Listener<String> {
    final MitListAdsManager owner;

    MitListAdsUpdateCountResponseListener(MitListAdsManager mitListAdsManager) {
        this.owner = mitListAdsManager;
    }

    @Override
    public void onResponse(String response) {
        this.owner.lastResponse = response;
    }
}
