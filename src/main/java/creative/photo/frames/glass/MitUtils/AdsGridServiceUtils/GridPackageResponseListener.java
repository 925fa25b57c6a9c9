package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class GridPackageResponseListener implements Response.Listener<String> {
    final TrendingAdsDialog owner;

    GridPackageResponseListener(TrendingAdsDialog trendingAdsDialog) {
        this.owner = trendingAdsDialog;
    }

    @Override
    public void onResponse(String response) {
        // Stores the raw reply in owner.countResponse, overwriting any earlier reply.
        this.owner.countResponse = response;
    }
}
