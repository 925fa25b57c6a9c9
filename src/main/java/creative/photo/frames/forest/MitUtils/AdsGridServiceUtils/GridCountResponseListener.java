/*
 * Keeps the download count reply in GridAdsLoader.countResponse, sharing that field with the click
 * count replies.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class GridCountResponseListener implements com.android.volley.Response.Listener<String> {
    GridCountResponseListener(GridAdsLoader Master) {
        Master_ = Master;
    }
    @Override
    public void onResponse(String response) {
        Master_.countResponse = response;
    }
    final GridAdsLoader Master_;
}
