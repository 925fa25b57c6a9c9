/*
 * Receives failures of the download-count request and does nothing, so countResponse keeps its
 * earlier value and no error is shown.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/*error for update downloadcount*/
class DownloadCountErrorListener implements ErrorListener {
    final BackAdsDialog owner;

    DownloadCountErrorListener(BackAdsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
