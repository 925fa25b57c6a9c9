/*
 * Form-encoded POST whose body carries only this app's package name, used to report the download
 * count.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DownloadCountRequest extends StringRequest {
    final BackAdsDialog owner;

    DownloadCountRequest(BackAdsDialog owner, int method, String url, Listener<String> listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * Volley asks for these when it builds the body; unlike the ad-list request there is no adtype
     * field, only packagename.
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("packagename", owner.activity.getPackageName());
        return params;
    }
}
