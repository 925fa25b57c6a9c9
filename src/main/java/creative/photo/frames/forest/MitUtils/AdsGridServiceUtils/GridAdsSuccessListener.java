/*
 * Forwards a successful grid fetch reply to GridAdsLoader.parseAdsResponse, which parses it and
 * notifies the listener.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class GridAdsSuccessListener implements com.android.volley.Response.Listener<String> {
    GridAdsSuccessListener(GridAdsLoader Master) {
        Master_ = Master;
    }
    @Override
    public void onResponse(String response) {
        Master_.parseAdsResponse(response);
    }
    final GridAdsLoader Master_;
}
