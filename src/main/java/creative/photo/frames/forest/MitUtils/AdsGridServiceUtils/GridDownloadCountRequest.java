/*
 * Form-encoded POST body for the download count report, carrying only the activity's package name,
 * read from the loader when Volley builds the body.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import java.util.HashMap;
import java.util.Map;

class GridDownloadCountRequest extends com.android.volley.toolbox.StringRequest {
    GridDownloadCountRequest(GridAdsLoader Master,      int method,      String url,      com.android.volley.Response.Listener<String> listener,      com.android.volley.Response.ErrorListener errorListener) {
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
        // No adtype key here, unlike the fetch request; the server gets just the package.
        params.put(AdsApiConstants.packageNameKey, Master_.activity.getPackageName());
        return params;
    }
    final GridAdsLoader Master_;
}
