package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GridUpdateCountRequest extends StringRequest {
    final GridAdsManager owner;

    GridUpdateCountRequest(GridAdsManager gridAdsManager, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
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
        params.put(GridAdsConstants.PARAM_FROM_PACKAGE_NAME, this.owner.activity.getPackageName());
        // clickedPackage is read when Volley builds the body, so it reflects the manager's latest
        // updateClickCount call.
        params.put(GridAdsConstants.PARAM_CLICKED_PACKAGE_NAME, this.owner.clickedPackage);
        return params;
    }
}
