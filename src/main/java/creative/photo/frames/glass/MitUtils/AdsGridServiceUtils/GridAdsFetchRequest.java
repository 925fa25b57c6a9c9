/*
 * Form-encoded request that GridAdsManager sends to the ad endpoint, carrying the activity's
 * package name and ad type "1".
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GridAdsFetchRequest extends StringRequest {
    final GridAdsManager owner;

    GridAdsFetchRequest(GridAdsManager gridAdsManager, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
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
        // Read from owner.activity when Volley builds the body, so the manager's activity must be
        // set by then; the manager's constructor assigns it before queueing any request.
        params.put(GridAdsConstants.PARAM_PACKAGE_NAME, this.owner.activity.getPackageName());
        params.put(GridAdsConstants.PARAM_AD_TYPE, GridAdsConstants.AD_TYPE_ONE);
        return params;
    }
}
