/*
 * Form-encoded request for a TrendingAdsDialog whose body holds only the activity's package name
 * under the packagename key; the method, URL and listeners come from the caller.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GridPackageNameRequest extends StringRequest {
    final TrendingAdsDialog owner;

    GridPackageNameRequest(TrendingAdsDialog trendingAdsDialog, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.owner = trendingAdsDialog;
    }

    @Override
    public String getBodyContentType() {
        return GridAdsConstants.CONTENT_TYPE_FORM;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Read when Volley builds the body, so owner.activity must be set by then.
        params.put(GridAdsConstants.PARAM_PACKAGE_NAME, this.owner.activity.getPackageName());
        return params;
    }
}
