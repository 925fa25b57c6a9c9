/*
 * Stores the download-count reply text in the dialog's countResponse, where a later click-count
 * reply can overwrite it.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response.Listener;

/*onresponse for update downloadcount*/
class DownloadCountListener implements Listener<String> {
    final BackAdsDialog owner;

    DownloadCountListener(BackAdsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        owner.countResponse = response;
    }
}
