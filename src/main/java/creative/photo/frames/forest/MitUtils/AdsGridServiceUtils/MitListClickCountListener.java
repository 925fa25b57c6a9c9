/*
 * Saves the click count reply in MitListAds.countResponse, a field shared with the download count
 * reply.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class MitListClickCountListener implements com.android.volley.Response.Listener<String> {
    MitListClickCountListener(MitListAds Master) {
        Master_ = Master;
    }
    @Override
    public void onResponse(String response) {
        Master_.countResponse = response;
    }
    final MitListAds Master_;
}
