/*
 * Drops click count request errors without logging, leaving the loader's countResponse at its
 * previous value.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class GridClickCountErrorIgnorer implements com.android.volley.Response.ErrorListener {
    GridClickCountErrorIgnorer(GridAdsLoader Master) {
        Master_ = Master;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) { }
    final GridAdsLoader Master_;
}
