/*
 * Form-encoded POST that asks the service for the ad list; its body names this app's package and a
 * fixed ad type.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AdsRequest extends StringRequest {
    final BackAdsDialog owner;

    AdsRequest(BackAdsDialog owner, int method, String url, Listener<String> listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }


    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * Volley reads these when it builds the POST body, so the package name is taken from
     * owner.activity at that moment; adtype is always the string 2.
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("packagename", owner.activity.getPackageName());
        params.put("adtype", "2");
        return params;
    }
}
