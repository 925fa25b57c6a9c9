/*
 * A Volley string request whose form body carries the owning activity's package name and ad type
 * "3"; the URL, method and listeners come from the caller.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GridAdType3Request extends StringRequest {
    final TrendingAdsDialog owner;

    GridAdType3Request(TrendingAdsDialog trendingAdsDialog, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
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
        // owner.activity is read when Volley builds the body, not at construction, so it must
        // still be set then.
        params.put(GridAdsConstants.PARAM_PACKAGE_NAME, this.owner.activity.getPackageName());
        params.put(GridAdsConstants.PARAM_AD_TYPE, GridAdsConstants.AD_TYPE_THREE);
        return params;
    }
}
