/*
 * Records the download count reply in MitListAds.countResponse, where a later click reply will
 * overwrite it.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class MitListDownloadCountListener implements com.android.volley.Response.Listener<String> {
    MitListDownloadCountListener(MitListAds Master) {
        Master_ = Master;
    }
    @Override
    public void onResponse(String response) {
        Master_.countResponse = response;
    }
    final MitListAds Master_;
}
