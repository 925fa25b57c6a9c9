/*
 * Form-encoded click request built for a TrendingAdsDialog. It sends the app's own package name
 * and the owner's clickedPackage as it was when the request was created. The URL, method and
 * listeners come from the caller.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class GridClickTrackRequest extends StringRequest {
    final TrendingAdsDialog owner;
    final String clickedPackage;

    GridClickTrackRequest(TrendingAdsDialog trendingAdsDialog, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.owner = trendingAdsDialog;
        // The owner must set clickedPackage before building the request, or the previous value is
        // sent.
        this.clickedPackage = trendingAdsDialog.clickedPackage;
    }

    @Override
    public String getBodyContentType() {
        return GridAdsConstants.CONTENT_TYPE_FORM;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // clickedPackage was taken when the request was created, so a later click does not
        // change it.
        params.put(GridAdsConstants.PARAM_FROM_PACKAGE_NAME, this.owner.activity.getPackageName());
        params.put(GridAdsConstants.PARAM_CLICKED_PACKAGE_NAME, this.clickedPackage);
        return params;
    }
}
