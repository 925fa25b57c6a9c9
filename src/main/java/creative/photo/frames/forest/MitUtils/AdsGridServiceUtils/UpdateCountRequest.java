/*
 * Form-encoded POST reporting one ad click, pairing this app's package name with the package that
 * was tapped.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class UpdateCountRequest extends StringRequest {
    final BackAdsDialog owner;
    final String clickedPackage;

    /**
     * Must be built after updateClickCount stores the tapped package on the owner, since the value
     * is copied from there. Volley builds the body later, when the queue sends the request, and by
     * then another tap may have replaced owner.clickedPackage.
     */
    UpdateCountRequest(BackAdsDialog owner, int method, String url, Listener<String> listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.clickedPackage = owner.clickedPackage;
    }


    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * clickedPackage was taken when this request was made, so a later click does not change it.
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("frompackagename", owner.activity.getPackageName());
        params.put("clickedpackagename", clickedPackage);
        return params;
    }
}
