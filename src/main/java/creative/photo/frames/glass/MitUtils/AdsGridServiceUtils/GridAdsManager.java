/*
 * Fetches a list of promoted apps from a remote service and hands it to a GridAdsCallback. The
 * constructor reads the base URL from LoadMakSekure, adopts the activity as callback when it
 * implements GridAdsCallback, and calls loadAds only when ConnectivityReceiver reports a
 * connection. GridAdsResponseListener feeds the fetch reply to parseAdsResponse, which rebuilds
 * adItems and then calls notifyCallback. The first-install count request and the click count
 * request both write their replies to lastResponse and silently drop errors.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;

import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdItem;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AppController;
import creative.photo.frames.forest.MitUtils.LoadMakSekure;
import creative.photo.frames.glass.utils.ConnectivityReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GridAdsManager {

    /**
     * Null unless the activity implements GridAdsCallback or setCallback supplies one before ads
     * arrive.
     */
    public GridAdsCallback callback;



    private static String prefName = "install_pref";
    String lastResponse = "";
    Activity activity;
    /**
     * Last parsed success value, 0 before any reply; it stays unchanged when the reply is not JSON
     * or has no success key.
     */
    private int successCode = 0;
    private LoadMakSekure urlProvider;
    private ArrayList<AdItem> adItems;
    private String baseUrl = "";
    String clickedPackage = "";




    public GridAdsManager(Activity activity) {
        this.activity = activity;
        urlProvider = new LoadMakSekure(this.activity);
        this.baseUrl = urlProvider.KetchAdsService();
        adItems = new ArrayList<AdItem>();

        setCallback(callback);

        if (this.activity instanceof GridAdsCallback) {
            callback = (GridAdsCallback) this.activity;
        }

        // When offline nothing is queued, so the caller must call loadAds later.
        if (ConnectivityReceiver.isConnected()) {
            loadAds();
        }
    }

    public void setCallback(GridAdsCallback callback) {
        this.callback = callback;
    }

    /**
     * The download count goes out only on the first call ever stored for this package, because
     * checkAndMarkInstalled sets the flag on that call; the fetch goes out on every call.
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
        // Fires only for success 1 with at least one item. parseAdsResponse calls this even after
        // a JSONException, so a bad reply can deliver the earlier list again; callback must be
        // non-null here.
        if (this.successCode == 1 && adItems.size() > 0) {
            if (adItems == null) {
                return;
            }
            callback.onAdsLoaded(adItems);
        }
    }

    private void requestAds() {
        try {
            String url = this.baseUrl + GridAdsConstants.GET_AD_ENDPOINT;
            // Sent as a POST, so the parameters travel in the form body.
            AppController.getInstance().addToRequestQueue(new GridAdsFetchRequest(this, Request.Method.POST, url, new GridAdsResponseListener(this), new GridAdsErrorLogListener(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects success as an integer and data as an array of objects with app_name, package_name
     * and app_icon; a missing key stops the loop and keeps the items already added.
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
                    // Runs after each add, so three entries call AdItem.setItems three times.
                    AdItem.setItems(adItems);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        notifyCallback();
    }



    /**
     * Posts the package name to updatedownloadcount.php; the reply goes to lastResponse and errors
     * are dropped.
     */
    private void updateDownloadCount() {
        try {
            String url = this.baseUrl + "updatedownloadcount.php";
            AppController.getInstance().addToRequestQueue(new GridDownloadCountRequest(this, Request.Method.POST, url, new GridDownloadCountResponseListener(this), new GridDownloadCountSilentErrorListener(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts this click to updatecount.php; the reply lands in lastResponse and errors are dropped.
     */
    public void updateClickCount(String clickedPackage) {
        // Stored before the request is made, because GridUpdateCountRequest takes it then.
        this.clickedPackage = clickedPackage;
        try {
            String url = this.baseUrl + "updatecount.php";
            AppController.getInstance().addToRequestQueue(new GridUpdateCountRequest(this, Request.Method.POST, url, new GridUpdateCountResponseListener(this), new GridUpdateCountSilentErrorListener(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
