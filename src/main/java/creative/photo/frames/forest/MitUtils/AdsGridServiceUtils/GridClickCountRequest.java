/*
 * Built by GridAdsLoader.sendClickCount and posted to updatecount.php, with replies going to
 * GridClickCountResponseListener and errors to GridClickCountErrorIgnorer.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded click report sending this app's package name and the loader's clickedPackageName,
 * as it stood when the request was made.
 */
class GridClickCountRequest extends com.android.volley.toolbox.StringRequest {
    GridClickCountRequest(GridAdsLoader Master,      int method,      String url,      com.android.volley.Response.Listener<String> listener,      com.android.volley.Response.ErrorListener errorListener) {
        super(method,url, listener, errorListener);
        Master_ = Master;
        // Copied here because the loader's field is overwritten by the next click, while getParams
        // runs later on Volley's network thread and reads this copy.
        clickedPackageName = Master.clickedPackageName;
    }
    @Override
    public String getBodyContentType() {
        return AdsApiConstants.formContentType;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Master_.activity is read when the body is built, not when the request is made.
        params.put(AdsApiConstants.fromPackageNameKey, Master_.activity.getPackageName());
        params.put(AdsApiConstants.clickedPackageNameKey, clickedPackageName);
        return params;
    }
    final GridAdsLoader Master_;
    final String clickedPackageName;
}
