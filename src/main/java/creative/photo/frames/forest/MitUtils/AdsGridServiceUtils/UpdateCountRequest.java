package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded POST reporting which promoted package was clicked, and from which app.
 */
class UpdateCountRequest extends StringRequest {
    final BackAdsDialog owner;

    UpdateCountRequest(BackAdsDialog owner, int method, String url, Listener<String> listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }


    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * owner.clickedPackage is read here at send time, so it holds the latest click rather than the
     * one that created this request.
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("frompackagename", owner.activity.getPackageName());
        params.put("clickedpackagename", owner.clickedPackage);
        return params;
    }
}
