/*
 * Fetches grid ads from a server whose base URL comes from LoadMakSekure and hands the parsed list
 * to a GridAdsListener. The constructor resolves the URL, takes the activity as listener when it
 * implements that interface, and calls loadAds when connected. loadAds sends a download report
 * only on the first load recorded in SharedPreferences, then posts the fetch, whose reply comes
 * back through GridAdsSuccessListener to parseAdsResponse. Click and download count replies are
 * only stored in countResponse.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;

import creative.photo.frames.forest.MitUtils.LoadMakSekure;
import creative.photo.frames.glass.utils.ConnectivityReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GridAdsLoader {

    private static String installPrefName = "install_pref";
    /**
     * Holds the last success value read; notifyListener calls out only when it is 1.
     */
    private int responseSuccess = 0;
    Activity activity;
    String countResponse = "";
    private LoadMakSekure serviceLoader;
    private ArrayList<AdItem> adItems;
    private String baseUrl = "";
    public GridAdsListener listener;
    String clickedPackageName = "";

    public GridAdsLoader(Activity activity)
    {
        this.activity = activity;

        serviceLoader = new LoadMakSekure(this.activity);
        baseUrl = serviceLoader.KetchAdsService();

        adItems = new ArrayList<>();

        this.setListener(listener);

        if (this.activity instanceof GridAdsListener) {
            listener = (GridAdsListener) this.activity;
        }

        // When offline nothing is sent; calling loadAds later runs the whole sequence.
        if (ConnectivityReceiver.isConnected()) {
            loadAds();
        }
    }

    public void setListener(GridAdsListener listener)
    {
        this.listener = listener;
    }

    public void loadAds() {
        // The flag is saved before the report's outcome is known, so a failed download report is
        // not sent again on later loads.
        if(!checkInstallPref()) {
            sendDownloadCount();
        }

        requestAds();
    }

    private boolean checkInstallPref()
    {
        // MitListAds reads and sets the same file and key, so in an app using both, only the first
        // loader to run sends a download report.
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        boolean result = prefs.getBoolean(installPrefName, false);

        if (!result)
        {
            prefs.edit().putBoolean(installPrefName, true).apply();
        }

        return result;
    }

    private void notifyListener()
    {
        boolean okToUpdate = false;

        // Nothing is delivered for a failed flag or an empty list, and a listener must be set by
        // now because it is called without a null check.
        if(responseSuccess == 1 && adItems.size() > 0)
            okToUpdate = true;


        if(okToUpdate && adItems != null)
        {
            listener.onAdsLoaded(adItems);
        }
    }

    private void requestAds() {
        try {
            final String url = baseUrl +  AdsApiConstants.getAdsEndpoint;
            // Sent as a POST, so getParams becomes the form body.
            GridAdsFetchRequest request = new GridAdsFetchRequest(this,
                    Request.Method.POST,
                    url,
                    new GridAdsSuccessListener(this),
                    new GridAdsErrorListener(this));
            AppController.getInstance().addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    final void parseAdsResponse(String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            // If success is missing or the body is not JSON, the catch skips to notifyListener
            // with the flag and items left from the previous reply.
            responseSuccess = jsonObj.getInt("success");

            if(responseSuccess == 1)
            {

                JSONArray dataArray = jsonObj.getJSONArray("data");
                // Each successful response replaces the earlier items. A bad entry stops the loop
                // but keeps the entries already added.
                adItems.clear();
                for(int i = 0; i < dataArray.length(); i++)
                {

                    JSONObject infoObj = dataArray.getJSONObject(i);

                    String appName = infoObj.getString("app_name");
                    String packageName = infoObj.getString("package_name");
                    String appIcon = infoObj.getString("app_icon");

                    AdItem item = new AdItem();
                    item.setAppName(appName);
                    item.setPackageName(packageName);
                    item.setAppIcon(appIcon);

                    adItems.add(item);

                    AdItem.setItems(adItems);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        notifyListener();
    }

    private void sendDownloadCount() {
        try {
            final String url = baseUrl + "updatedownloadcount.php";
            GridDownloadCountRequest request = new GridDownloadCountRequest(this,  Request.Method.POST, url, new GridCountResponseListener(this), new GridDownloadCountErrorIgnorer(this));
            AppController.getInstance().addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    public void sendClickCount(String packageName) {
        // The request takes this package when it is made.
        clickedPackageName = packageName;
        try {
            final String url = baseUrl + "updatecount.php";
            // Each click gets its own request; the constructor's copy keeps a later click from
            // changing the package an earlier queued request sends.
            GridClickCountRequest request = new GridClickCountRequest(this, Request.Method.POST, url, new GridClickCountResponseListener(this), new GridClickCountErrorIgnorer(this));
            AppController.getInstance().addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
