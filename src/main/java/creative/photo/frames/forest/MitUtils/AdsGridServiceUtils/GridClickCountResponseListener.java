/*
 * Stores the raw click count reply in GridAdsLoader.countResponse, overwriting whatever a download
 * or earlier click reply left there.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class GridClickCountResponseListener implements com.android.volley.Response.Listener<String> {
    GridClickCountResponseListener(GridAdsLoader Master) {
        Master_ = Master;
    }
    @Override
    public void onResponse(String response) {
        Master_.countResponse = response;
    }
    final GridAdsLoader Master_;
}
