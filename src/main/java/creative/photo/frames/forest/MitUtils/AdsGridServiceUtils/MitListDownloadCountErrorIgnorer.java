/*
 * Drops download count errors; the install flag was saved before sending, so the report is not
 * retried.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class MitListDownloadCountErrorIgnorer implements com.android.volley.Response.ErrorListener {
    MitListDownloadCountErrorIgnorer(MitListAds Master) {
        Master_ = Master;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) { }
    final MitListAds Master_;
}
