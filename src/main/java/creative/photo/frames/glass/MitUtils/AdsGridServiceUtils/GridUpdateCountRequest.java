/*
 * Form-encoded click-count request that GridAdsManager.updateClickCount queues to updatecount.php,
 * sending the app's own package name as frompackagename and the clicked package as
 * clickedpackagename.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GridUpdateCountRequest extends StringRequest {
    final GridAdsManager owner;
    final String clickedPackage;

    GridUpdateCountRequest(GridAdsManager gridAdsManager, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.owner = gridAdsManager;
        // updateClickCount writes the manager's field just before this constructor runs, so after
        // clicks on A and then B, the first request sends A and the second sends B.
        this.clickedPackage = gridAdsManager.clickedPackage;
    }

    @Override
    public String getBodyContentType() {
        return GridAdsConstants.CONTENT_TYPE_FORM;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put(GridAdsConstants.PARAM_FROM_PACKAGE_NAME, this.owner.activity.getPackageName());
        // clickedPackage was taken when the request was created, so it is this request's click.
        params.put(GridAdsConstants.PARAM_CLICKED_PACKAGE_NAME, this.clickedPackage);
        return params;
    }
}
