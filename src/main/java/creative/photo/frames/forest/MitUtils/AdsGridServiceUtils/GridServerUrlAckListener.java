/*
 * Stores the reply body in the dialog's countResponse, replacing any earlier reply; it does no
 * parsing of its own.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class GridServerUrlAckListener implements com.android.volley.Response.Listener<String> {
    GridServerUrlAckListener(TrendingAdsDialog Master) {
        Master_ = Master;
    }
    @Override
    public void onResponse(String response) {
        Master_.countResponse = response;
    }
    final TrendingAdsDialog Master_;
}
