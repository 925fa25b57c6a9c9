package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded POST reporting a click from the recommended-apps list: this app's package name and
 * the manager's clickedPackage.
 */
class ClickTrackRequest extends StringRequest {
    final MitListAdsManager owner;

    ClickTrackRequest(MitListAdsManager mitListAdsManager, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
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
        // clickedPackage is read when Volley builds the body, so it holds the latest click.
        params.put(GridAdsConstants.PARAM_FROM_PACKAGE_NAME, this.owner.activity.getPackageName());
        params.put(GridAdsConstants.PARAM_CLICKED_PACKAGE_NAME, this.owner.clickedPackage);
        return params;
    }
}
