/*
 * Discards download count errors; since the install flag is already saved, a failed report is not
 * resent.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class GridDownloadCountErrorIgnorer implements com.android.volley.Response.ErrorListener {
    GridDownloadCountErrorIgnorer(GridAdsLoader Master) {
        Master_ = Master;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) { }
    final GridAdsLoader Master_;
}
