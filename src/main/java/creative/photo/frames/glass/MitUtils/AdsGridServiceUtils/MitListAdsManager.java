/*
 * Loads ads and delivers them to an AdsListCallback. The constructor takes the base URL from
 * LoadMakSekure.KetchAdsService and calls loadAds only if ConnectivityReceiver reports a
 * connection. MitListAdsResponseListener passes each fetch reply to parseAdsResponse, which
 * rebuilds adItems and then calls notifyCallback. Count replies share lastResponse, and count
 * errors are dropped.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;

import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdItem;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AppController;
import creative.photo.frames.forest.MitUtils.LoadMakSekure;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdsListCallback;
import creative.photo.frames.glass.utils.ConnectivityReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same flow as GridAdsManager, but fetches ad type "5" and reports results through
 * AdsListCallback.
 */
public class MitListAdsManager {

    public AdsListCallback callback;



    private static String prefName = "install_pref";
    /**
     * Raw reply of the latest download-count or click-count request, written by the matching
     * response listeners.
     */
    String lastResponse = "";
    Activity activity;
    /**
     * Last parsed success value, 0 before any reply; it stays unchanged when the reply is not JSON
     * or lacks the key.
     */
    private int successCode = 0;
    private LoadMakSekure urlProvider;
    private ArrayList<AdItem> adItems;
    private String baseUrl = "";
    /**
     * Package of the most recent click, assigned in updateClickCount.
     */
    String clickedPackage = "";


    public MitListAdsManager(Activity activity) {
        this.activity = activity;
        urlProvider = new LoadMakSekure(this.activity);
        this.baseUrl = urlProvider.KetchAdsService();
        adItems = new ArrayList<>();
        setCallback(callback);

        // An activity that does not implement AdsListCallback needs setCallback to be called
        // before ads arrive.
        if (this.activity instanceof AdsListCallback) {
            callback = (AdsListCallback) this.activity;
        }


        // When offline no request is sent now; calling loadAds later starts the fetch.
        if (ConnectivityReceiver.isConnected()) {
            loadAds();
        }
    }

    public void setCallback(AdsListCallback callback) {
        this.callback = callback;
    }

    /**
     * The first call ever for this package sends two requests, the download count and the fetch;
     * every later call sends only the fetch.
     */
    public void loadAds() {
        if (!checkAndMarkInstalled()) {
            updateDownloadCount();
        }
        requestAds();
    }

    // Returns whether the install flag was already stored, and stores it if it was not.
    private boolean checkAndMarkInstalled() {
        SharedPreferences preferences = this.activity.getSharedPreferences(this.activity.getPackageName(), Context.MODE_PRIVATE);
        boolean isInstalled = preferences.getBoolean(prefName, false);
        if (!isInstalled) {
            preferences.edit().putBoolean(prefName, true).apply();
        }
        return isInstalled;
    }

    private void notifyCallback() {
        // Only success 1 with a non-empty list reaches onItemsLoaded; parseAdsResponse calls this
        // even after a JSONException, so an earlier list can be delivered again.
        if (this.successCode == 1 && adItems.size() > 0) {
            if (adItems == null) {
                return;
            }
            callback.onItemsLoaded(adItems);
        }
    }

    private void requestAds() {
        try {
            String url = this.baseUrl + GridAdsConstants.GET_AD_ENDPOINT;
            // Sent as a POST; the package name and ad type go in the form body.
            AppController.getInstance().addToRequestQueue(new MitListAdsFetchRequest(this, Request.Method.POST, url, new MitListAdsResponseListener(this), new MitListAdsErrorLogListener(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects an integer success and a data array whose entries each have app_name, package_name
     * and app_icon strings; a missing key stops the loop, keeping the entries before it.
     */
    final void parseAdsResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);

            this.successCode = obj.getInt("success");
            if (successCode == 1) {
                JSONArray adsArray = obj.getJSONArray("data");
                // Each successful load replaces the earlier items.
                adItems.clear();

                for (int i = 0; i < adsArray.length(); i++) {

                    JSONObject infoObj = adsArray.getJSONObject(i);
                    String appName = infoObj.getString("app_name");
                    String packageName = infoObj.getString("package_name");
                    String appIconUrl = infoObj.getString("app_icon");

                    AdItem adItem = new AdItem();
                    adItem.setAppName(appName);
                    adItem.setPackageName(packageName);
                    adItem.setAppIcon(appIconUrl);

                    adItems.add(adItem);
                    // Called after every addition, so three entries run AdItem.setItems three
                    // times as the list grows to 3.
                    AdItem.setItems(adItems);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        notifyCallback();
    }



    /**
     * Posts the package name to updatedownloadcount.php; the reply lands in lastResponse and
     * errors are dropped.
     */
    private void updateDownloadCount() {
        try {
            String url = this.baseUrl + "updatedownloadcount.php";
            AppController.getInstance().addToRequestQueue(new MitListAdsDownloadCountRequest(this, Request.Method.POST, url, new MitListAdsDownloadCountResponseListener(this), new MitListAdsDownloadCountSilentErrorListener(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void updateClickCount(String clickedPackage) {
        // Assigned before the click request is constructed on the following lines.
        this.clickedPackage = clickedPackage;
        try {
            String url = this.baseUrl + "updatecount.php";
            AppController.getInstance().addToRequestQueue(new ClickTrackRequest(this, Request.Method.POST, url, new MitListAdsUpdateCountResponseListener(this), new MitListAdsUpdateCountSilentErrorListener(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
