/*
 * Ignores click count failures for MitListAds without logging, so countResponse keeps the last
 * reply it got.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class MitListClickCountErrorIgnorer implements com.android.volley.Response.ErrorListener {
    MitListClickCountErrorIgnorer(MitListAds Master) {
        Master_ = Master;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) { }
    final MitListAds Master_;
}
