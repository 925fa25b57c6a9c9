/*
 * Forwards a successful list ad reply to MitListAds.parseAdsResponse, which parses it and notifies
 * the callback.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class MitListAdsSuccessListener implements com.android.volley.Response.Listener<String> {
    MitListAdsSuccessListener(MitListAds Master) {
        Master_ = Master;
    }
    @Override
    public void onResponse(String response) {
        Master_.parseAdsResponse(response);
    }
    final MitListAds Master_;
}
