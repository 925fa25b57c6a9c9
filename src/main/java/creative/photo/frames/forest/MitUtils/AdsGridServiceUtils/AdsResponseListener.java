/*
 * Receives the ad-list reply body, hands it to the dialog to parse and display, then logs the raw
 * text.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.util.Log;

import com.android.volley.Response.Listener;

class AdsResponseListener implements Listener<String> {
    final BackAdsDialog owner;

    AdsResponseListener(BackAdsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        owner.parseAds(response);
        Log.e("onResponse: ", "Back diloge Respons...:::>>  " + response);
    }
}
