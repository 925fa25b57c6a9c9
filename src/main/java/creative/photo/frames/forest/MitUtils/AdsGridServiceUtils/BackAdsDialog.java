/*
 * Shows a non-cancelable exit dialog with No, Yes and More buttons and, when the device is online,
 * a list of advertised apps from a remote service. showBackDialog shows the window, then loadAds
 * sends a one-time download-count report and a request for the ad list. The reply goes through
 * AdsResponseListener into parseAds, which fills adsList and passes control to showAdsList; row
 * taps go through AdItemClickListener to updateClickCount. The helper classes read and write the
 * package-private fields activity, adsList, countResponse and clickedPackage, so those fields are
 * state shared with them.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.Request;

import creative.photo.frames.forest.MitUtils.LoadMakSekure;
import creative.photo.frames.glass.utils.ConnectivityReceiver;
import creative.photo.frames.holi.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackAdsDialog {

    /**
     * Replaced by a new empty list on each showBackDialog and then filled by parseAds; list rows
     * index into it by position.
     */
    ArrayList<AdItem> adsList;
    Activity activity;
    private ListView adsListView;
    /**
     * Success value from the last parsed reply; showAdsList binds the list only when it is 1.
     */
    private int successFlag = 0;
    String countResponse = "";
    String clickedPackage = "";
    /**
     * Used as the preference key; the preference file is named after the app's package.
     * TrendingAdsDialog uses the same file and key, so whichever dialog loads first marks the flag
     * for both.
     */
    private static String PREF_NAME = "install_pref";
    /**
     * Endpoint names are appended with no separator, so any slash must already be part of this
     * value.
     */
    private String baseUrl = "";
    private LoadMakSekure makSekure;

    public BackAdsDialog(Activity activity) {
        this.activity = activity;
        makSekure = new LoadMakSekure(activity);
        // The native call runs once per dialog object; the first use of LoadMakSekure also loads
        // its native library.
        baseUrl = makSekure.KetchAdsService();
    }

    /**
     * Builds and shows the window before any network work starts, so the buttons respond even if
     * the ad request never returns.
     */
    public void showBackDialog() {

        final Dialog dialog = new Dialog(activity);


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_onbackdialog, null);

        Button btnNo = view.findViewById(R.id.btn_no_backadsdialog);
        Button btnYes = view.findViewById(R.id.btn_yes_backadsdialog);
        Button btnMore = view.findViewById(R.id.btn_more_backadsdialog);

        adsListView = view.findViewById(R.id.list_adsview_backdialog);

        /*set content*/
        dialog.setContentView(view);

        // Back presses and outside taps do nothing, so the user leaves through the buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        /** Display dialog **/
        dialog.show();

//        window layout height and width

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        assert window != null;
        // copyFrom keeps every existing window attribute, so only the width and height set below
        // change.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);


        // Created before loadAds so parseAds always has a list to add to; a second call starts
        // from an empty list.
        adsList = new ArrayList<>();

        // When offline no request is made, and the list view never gets an adapter.
        if (ConnectivityReceiver.isConnected()) {

            loadAds();
        }

        btnNo.setOnClickListener(new DialogDismissListener(this, dialog));

        btnYes.setOnClickListener(new ExitClickListener(this, dialog));

        btnMore.setOnClickListener(new MoreAppsClickListener(this, dialog));


    }

    private void loadAds() {

        // checkAndMarkInstalled returns the flag as it stood before the call, so the download
        // count is sent only while the flag is still unset.
        if (!checkAndMarkInstalled()) {
            updateDownloadCount();
        }
        // The ad request is sent whether or not the count request was queued; the two are not
        // ordered against each other.
        fetchAds();
    }

    /**
     * Returns the stored flag and writes true when it was false. Example: the first run reads
     * false, stores true and returns false; later runs read and return true.
     */
    private boolean checkAndMarkInstalled() {
        // check app is run first time
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        boolean isInstalled = pref.getBoolean(PREF_NAME, false);
        // check condition app is run first time
        if (!isInstalled) {
            // set a flag for app is installed
            pref.edit().putBoolean(PREF_NAME, true).apply();
        }
        return isInstalled;
    }

    private void fetchAds() {
        try {

            String url = baseUrl + "getad.php";

            AdsRequest adsPkgRequest = new AdsRequest(this, Request.Method.POST, url,
                    new AdsResponseListener(this), new AdsErrorListener(this));

//          Adding request to request queue
            AppController.getInstance().addToRequestQueue(adsPkgRequest);


        } catch (Exception e) {

            // Anything thrown while building or queuing, such as a null from getInstance, is only
            // printed, and no list appears.
            e.printStackTrace();
        }
    }

    /**
     * Takes the raw reply body. A JSONException at any point ends parsing but keeps the items
     * already added, and showAdsList runs either way. Example: success 1 with three entries, where
     * the second lacks app_icon, keeps only the first. If success itself is missing, successFlag
     * keeps its previous value.
     */
    final void parseAds(String jsonResponse) {

        try {

            JSONObject jsonObject = new JSONObject(jsonResponse);
            successFlag = jsonObject.getInt("success");

            if (successFlag == 1) {

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject adObject = jsonArray.getJSONObject(i);

                    String appName = adObject.getString("app_name");
                    String packageName = adObject.getString("package_name");
                    String appIcon = adObject.getString("app_icon");

                    AdItem adItem = new AdItem();
                    adItem.setAppName(appName);
                    adItem.setPackageName(packageName);
                    adItem.setAppIcon(appIcon);
                    adsList.add(adItem);
                    // Points the static AdItem.items at this same list on every pass, so after the
                    // loop it sees all the added items; an empty data array leaves it unchanged.
                    AdItem.setItems(adsList);
                }

            }

        } catch (JSONException e) {

            e.printStackTrace();
        }

        showAdsList();
    }

    /**
     * Binds the list only when the last reply had success 1, held at least one item, and the list
     * view was found. Example: success 1 with an empty data array leaves the list view as the
     * layout set it.
     */
    private void showAdsList() {

        boolean isAdsLoaded = false;

        if (successFlag == 1) {

            if (adsList.size() > 0) {

                isAdsLoaded = true;
            }

        } else {

            isAdsLoaded = false;
        }

        if (isAdsLoaded) {

            if (adsListView != null) {

                adsListView.setVisibility(View.VISIBLE);

                // The adapter gets adsList itself, the list that AdItemClickListener indexes by
                // tap position.
                AdsGridAdapter adapter = new AdsGridAdapter(activity, R.layout.ads_listitem_backdialog, adsList);

                adsListView.setAdapter(adapter);
                adsListView.setOnItemClickListener(new AdItemClickListener(this));
            }


        }


    }


    /**
     * Posts this app's package name to updatedownloadcount.php; a reply is stored in countResponse
     * and errors are dropped.
     */
    private void updateDownloadCount() {
        try {
/* url of web service to update count for downloaded*/
            String url = baseUrl + "updatedownloadcount.php";

            DownloadCountRequest downloadCountRequest = new DownloadCountRequest(this, Request.Method.POST, url,
                    new DownloadCountListener(this), new DownloadCountErrorListener(this));

//            //Adding request to request queue
            AppController.getInstance().addToRequestQueue(downloadCountRequest);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * clickedPackage is taken by the request when it is made, so each report keeps its own click.
     */
    public void updateClickCount(String clickedPkgName) {

        // UpdateCountRequest copies this field from the owner in its constructor, so this
        // assignment has to come before the request is built.
        clickedPackage = clickedPkgName;
        try {

            String url = baseUrl + "updatecount.php";

            UpdateCountRequest updateCountRequest = new UpdateCountRequest(this, Request.Method.POST, url,
                    new UpdateCountListener(this), new UpdateCountErrorListener(this));


//            //Adding request to request queue
            AppController.getInstance().addToRequestQueue(updateCountRequest);


        } catch (Exception e) {

            e.printStackTrace();
        }

    }

}
