/*
 * Form-encoded request that MitListAdsManager sends to getad.php, carrying the activity's package
 * name and ad type "5".
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class MitListAdsFetchRequest extends StringRequest {
    final MitListAdsManager owner;

    MitListAdsFetchRequest(MitListAdsManager mitListAdsManager, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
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
        // Both values are read when Volley builds the body; the manager's constructor assigns
        // activity before it queues this request.
        params.put(GridAdsConstants.PARAM_PACKAGE_NAME, this.owner.activity.getPackageName());
        params.put(GridAdsConstants.PARAM_AD_TYPE, GridAdsConstants.AD_TYPE_FIVE);
        return params;
    }
}
