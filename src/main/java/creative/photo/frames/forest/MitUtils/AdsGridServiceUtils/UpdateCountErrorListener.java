/*
 * Ignores failures of the click-count request; nothing further happens with the click, and
 * countResponse keeps its earlier value.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class UpdateCountErrorListener implements ErrorListener {
    final BackAdsDialog owner;

    UpdateCountErrorListener(BackAdsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
