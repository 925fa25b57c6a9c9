/*
 * Saves the click-count reply text into countResponse, the same field the download-count reply
 * writes.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response.Listener;

class UpdateCountListener implements Listener<String> {
    final BackAdsDialog owner;

    UpdateCountListener(BackAdsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        owner.countResponse = response;
    }
}
