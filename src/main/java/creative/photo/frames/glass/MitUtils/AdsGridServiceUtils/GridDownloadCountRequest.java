/*
 * Form-encoded POST body for GridAdsManager's download-count call, holding only the activity's
 * package name. The manager sends it to updatedownloadcount.php only on the first loadAds recorded
 * in shared preferences.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GridDownloadCountRequest extends StringRequest {
    final GridAdsManager owner;

    GridDownloadCountRequest(GridAdsManager gridAdsManager, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.owner = gridAdsManager;
    }

    @Override
    public String getBodyContentType() {
        return GridAdsConstants.CONTENT_TYPE_FORM;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Read when Volley builds the body, after construction.
        params.put(GridAdsConstants.PARAM_PACKAGE_NAME, this.owner.activity.getPackageName());
        return params;
    }
}
