package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded request carrying this app's package name and the adTypeTrending value in the adtype
 * field. The method and URL come from the caller.
 */
class GridPackageRequest extends com.android.volley.toolbox.StringRequest {
    GridPackageRequest(TrendingAdsDialog Master,      int method,      String url,      com.android.volley.Response.Listener<String> listener,      com.android.volley.Response.ErrorListener errorListener) {
        super(method,url, listener, errorListener);
        Master_ = Master;
    }
    @Override
    public String getBodyContentType() {
        return AdsApiConstants.formContentType;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(AdsApiConstants.packageNameKey, Master_.activity.getPackageName());
        params.put(AdsApiConstants.adTypeKey, AdsApiConstants.adTypeTrending);
        return params;
    }
    final TrendingAdsDialog Master_;
}
