/*
 * Form-encoded body for MitListAdsManager's download-count call to updatedownloadcount.php,
 * holding only the activity's package name; the manager sends it only while the install flag is
 * unset.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class MitListAdsDownloadCountRequest extends StringRequest {
    final MitListAdsManager owner;

    MitListAdsDownloadCountRequest(MitListAdsManager mitListAdsManager, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.owner = mitListAdsManager;
    }

    @Override
    public String getBodyContentType() {
        return GridAdsConstants.CONTENT_TYPE_FORM;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // owner.activity is read when Volley builds the body, after construction.
        params.put(GridAdsConstants.PARAM_PACKAGE_NAME, this.owner.activity.getPackageName());
        return params;
    }
}
