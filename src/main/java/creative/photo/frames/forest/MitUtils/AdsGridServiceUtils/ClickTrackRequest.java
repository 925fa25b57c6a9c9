package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded POST reporting a click; the body pairs this app's package name with
 * owner.clickedPackageName.
 */
class ClickTrackRequest extends StringRequest {
    final MitListAds owner;

    ClickTrackRequest(MitListAds owner, int method, String url, Listener<String> listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * Volley calls this while building the body, so clickedPackageName is read at send time, not
     * when the request was created.
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("frompackagename", owner.activity.getPackageName());
        params.put("clickedpackagename", owner.clickedPackageName);
        return params;
    }
}
