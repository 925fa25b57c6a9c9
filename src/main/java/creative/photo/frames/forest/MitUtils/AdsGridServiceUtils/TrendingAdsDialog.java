/*
 * Shows a non-cancelable dialog with a close image and, when the device is online, a list of
 * advertised apps from the same service and endpoints the exit dialog uses. showTrendingDialog
 * shows the window, then loadAds sends a one-time download-count report and requests the ad list
 * through the Grid request and listener classes, each given this dialog. parseAds turns the JSON
 * reply into adsList, showAdsList binds it to the list view, and row taps go to
 * GridItemClickListener. The package-private fields activity, adsList, countResponse and
 * clickedPackage can be read and written by those classes.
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
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.Request;

import creative.photo.frames.forest.MitUtils.LoadMakSekure;
import creative.photo.frames.glass.utils.ConnectivityReceiver;
import creative.photo.frames.holi.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendingAdsDialog {

    /**
     * Replaced by a new empty list on each showTrendingDialog and then filled by parseAds; list
     * rows index into it by position.
     */
    ArrayList<AdItem> adsList;
    Activity activity;
    private ListView adsListView;
    /**
     * Success value from the last parsed reply; only 1 lets showAdsList bind the list.
     */
    private int successFlag = 0;
    String countResponse = "";
    String clickedPackage = "";
    /**
     * Same preference key and file as BackAdsDialog, so the first-run mark set by either dialog
     * also stops the other from sending the download count.
     */
    private static String PREF_NAME = "install_pref";
    /**
     * Endpoint names are appended to this with no separator, so any slash must already be part of
     * the value.
     */
    private String baseUrl = "";
    private LoadMakSekure makSekure;

    public TrendingAdsDialog(Activity activity) {
        this.activity = activity;
        makSekure = new LoadMakSekure(activity);
        // The native call runs once per dialog object, when it is constructed.
        baseUrl = makSekure.KetchAdsService();
    }

    public void showTrendingDialog() {

        final Dialog dialog = new Dialog(activity);


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_ontrendingdialog, null);

        // The close control is an ImageView found under the same id as the exit dialog's Yes
        // button; here its listener only dismisses.
        ImageView closeButton = view.findViewById(R.id.btn_yes_backadsdialog);

        adsListView = view.findViewById(R.id.list_adsview_backdialog);

        /*set content*/
        dialog.setContentView(view);

        // Back presses and outside taps do nothing, so the close image is how the user leaves.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        /** Display dialog **/
        dialog.show();

//        window layout height and width

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        assert window != null;
        // copyFrom keeps every existing window attribute, so only width and height change before
        // setAttributes.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);


        // Created before loadAds so parseAds always has a list to add to; each call starts from an
        // empty list.
        adsList = new ArrayList<>();

        // When offline no request is made, and the list view never gets an adapter.
        if (ConnectivityReceiver.isConnected()) {

            loadAds();
        }

        closeButton.setOnClickListener(new TrendingDismissListener(this, dialog));



    }

    private void loadAds() {

        // checkAndMarkInstalled reports the flag as it was before this call, so the count goes out
        // only while the shared flag is still unset.
        if (!checkAndMarkInstalled()) {
            updateDownloadCount();
        }
        // The ad request is sent either way, and the two requests are not ordered against each
        // other.
        fetchAds();
    }

    /**
     * Returns the stored flag and writes true when it was false. Example: the first call reads
     * false, stores true and returns false; later calls return true.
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

            // The URL is baseUrl with getad.php appended; the request and both listeners each
            // receive this dialog.
            GridPackageRequest adsPkgRequest = new GridPackageRequest(this, Request.Method.POST, url,
                    new GridResponseListener(this), new GridErrorLogListener(this));

//          Adding request to request queue
            AppController.getInstance().addToRequestQueue(adsPkgRequest);


        } catch (Exception e) {

            // A failure while building or queuing, such as a null from getInstance, is only
            // printed, and no list appears.
            e.printStackTrace();
        }
    }

    /**
     * Takes the raw reply body. A JSONException ends parsing but keeps items already added, and
     * showAdsList still runs. Example: a data array whose third entry lacks package_name yields
     * two items.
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
                    // Points the static AdItem.items at this dialog's list on each pass; if data
                    // is empty it keeps whatever list was stored before.
                    AdItem.setItems(adsList);
                }

            }

        } catch (JSONException e) {

            e.printStackTrace();
        }

        showAdsList();
    }

    /**
     * Binds the list only for success 1, a non-empty adsList and a found list view. Example:
     * success 0 leaves the list view as the layout set it.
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

                // The adapter gets adsList itself, so tap positions from GridItemClickListener
                // line up with it.
                AdsGridAdapter adapter = new AdsGridAdapter(activity, R.layout.ads_listitem_backdialog, adsList);

                adsListView.setAdapter(adapter);
                adsListView.setOnItemClickListener(new GridItemClickListener(this));
            }


        }


    }


    /**
     * Posts the download-count report to updatedownloadcount.php; a reply goes to
     * GridServerUrlListener and errors to GridSilentErrorIgnorer.
     */
    private void updateDownloadCount() {
        try {
/* url of web service to update count for downloaded*/
            String url = baseUrl + "updatedownloadcount.php";

            GridPackageOnlyRequest downloadCountRequest = new GridPackageOnlyRequest(this, Request.Method.POST, url,
                    new GridServerUrlListener(this), new GridSilentErrorIgnorer(this));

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

        // Stored before the request is built, since GridClickTrackRequest is handed this dialog
        // and the stored value is what it has to report.
        clickedPackage = clickedPkgName;
        try {

            String url = baseUrl + "updatecount.php";

            GridClickTrackRequest updateCountRequest = new GridClickTrackRequest(this, Request.Method.POST, url,
                    new GridServerUrlAckListener(this), new GridClickErrorIgnorer(this));


//            //Adding request to request queue
            AppController.getInstance().addToRequestQueue(updateCountRequest);


        } catch (Exception e) {

            e.printStackTrace();
        }

    }

}
