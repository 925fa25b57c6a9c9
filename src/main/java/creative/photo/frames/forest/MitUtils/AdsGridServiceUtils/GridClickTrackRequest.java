package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded request that reports a click. It sends this app's package name and the dialog's
 * clickedPackage field as it stood when the request was made.
 */
class GridClickTrackRequest extends com.android.volley.toolbox.StringRequest {
    GridClickTrackRequest(TrendingAdsDialog Master,      int method,      String url,      com.android.volley.Response.Listener<String> listener,      com.android.volley.Response.ErrorListener errorListener) {
        super(method,url, listener, errorListener);
        Master_ = Master;
        clickedPackage = Master.clickedPackage;
    }
    @Override
    public String getBodyContentType() {
        return AdsApiConstants.formContentType;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(AdsApiConstants.fromPackageNameKey, Master_.activity.getPackageName());
        params.put(AdsApiConstants.clickedPackageNameKey, clickedPackage);
        return params;
    }
    final TrendingAdsDialog Master_;
    final String clickedPackage;
}
