/*
 * Writes the reply body into TrendingAdsDialog.countResponse, the same field
 * GridServerUrlAckListener writes.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class GridServerUrlListener implements com.android.volley.Response.Listener<String> {
    GridServerUrlListener(TrendingAdsDialog Master) {
        Master_ = Master;
    }
    @Override
    public void onResponse(String response) {
        Master_.countResponse = response;
    }
    final TrendingAdsDialog Master_;
}
