/*
 * Volley calls getBodyContentType and getParams when it sends this request, so the body holds the
 * owner activity's package name as it is then and the clicked package copied at construction.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded POST reporting a click from the recommended-apps list: this app's package name and
 * the manager's clickedPackage as it stood when the request was made.
 */
class ClickTrackRequest extends StringRequest {
    /**
     * Kept for its activity, whose package name is read only when the body is built.
     */
    final MitListAdsManager owner;
    final String clickedPackage;

    ClickTrackRequest(MitListAdsManager mitListAdsManager, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        // The method and URL come from the caller; the form parameters are sent as the body only
        // for a method that carries one, such as POST.
        super(method, url, responseListener, errorListener);
        this.owner = mitListAdsManager;
        this.clickedPackage = mitListAdsManager.clickedPackage;
    }

    @Override
    public String getBodyContentType() {
        return GridAdsConstants.CONTENT_TYPE_FORM;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // clickedPackage was taken when the request was created, so it is this request's click.
        params.put(GridAdsConstants.PARAM_FROM_PACKAGE_NAME, this.owner.activity.getPackageName());
        params.put(GridAdsConstants.PARAM_CLICKED_PACKAGE_NAME, this.clickedPackage);
        return params;
    }
}
