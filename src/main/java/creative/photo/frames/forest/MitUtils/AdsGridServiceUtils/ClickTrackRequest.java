package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded POST reporting a click; the body pairs this app's package name with
 * owner.clickedPackageName as it stood when the request was made.
 */
class ClickTrackRequest extends StringRequest {
    final MitListAds owner;
    final String clickedPackageName;

    ClickTrackRequest(MitListAds owner, int method, String url, Listener<String> listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.clickedPackageName = owner.clickedPackageName;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * Volley calls this while building the body; clickedPackageName was taken when the request
     * was created, so a later click does not change it.
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("frompackagename", owner.activity.getPackageName());
        params.put("clickedpackagename", clickedPackageName);
        return params;
    }
}
