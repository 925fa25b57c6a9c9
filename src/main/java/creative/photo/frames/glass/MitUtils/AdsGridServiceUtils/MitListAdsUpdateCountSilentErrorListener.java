/*
 * Drops click-count failures without logging or retrying; lastResponse keeps whatever value it
 * held before.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MitListAdsUpdateCountSilentErrorListener implements Response.ErrorListener {
    final MitListAdsManager owner;

    MitListAdsUpdateCountSilentErrorListener(MitListAdsManager mitListAdsManager) {
        this.owner = mitListAdsManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
