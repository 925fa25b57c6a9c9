/*
 * show builds a full-width dialog with no title, and, when a connection is present, loadAds posts
 * the one-time download count and queues the ad request on the shared AppController queue. The
 * reply arrives later through a listener given this object; parseAds turns it into AdItem rows in
 * adItems, and showAdsList reveals the list when the reply succeeded. updateClickCount stores the
 * clicked package before queuing the click report built from it. adItems, successCode and
 * clickedPackage are the state these steps share.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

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

import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdItem;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AppController;
import creative.photo.frames.forest.MitUtils.LoadMakSekure;
import creative.photo.frames.glass.utils.ConnectivityReceiver;
import creative.photo.frames.holi.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hot-apps dialog: fetches ads of type "3" and lists them with a single close control. A tap on a
 * row posts the click count and opens the app's store page.
 */
public class TrendingAdsDialog {

    /**
     * Same key and preference file as the ads managers, so the download count is posted only by
     * whichever loads first.
     */
    private static String prefName = "install_pref";
    Activity activity;
    ArrayList<AdItem> adItems;
    String countResponse = "";
    String clickedPackage = "";
    private ListView adsListView;
    /**
     * Starts at 0 and changes only when a reply carries "success", so the list stays hidden until
     * a reply reports 1.
     */
    private int successCode = 0;
    private String baseUrl = "";

    public TrendingAdsDialog(Activity activity) {
        this.activity = activity;
        // Endpoint names are appended directly, so this value must end with the path separator.
        this.baseUrl = new LoadMakSekure(activity).KetchAdsService();
    }

    public void show() {
        // final so the close listener below can dismiss it.
        final Dialog dialog = new Dialog(activity);
        // Must come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_ontrendingdialog, null);
        ImageView closeButton = (ImageView) view.findViewById(R.id.btn_yes_backadsdialog);
        adsListView = (ListView) view.findViewById(R.id.list_adsview_backdialog);
        dialog.setContentView(view);
        // Only the close control dismisses the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // copyFrom keeps every other window attribute; only the size changes, to full width and
        // the content's height.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // A fresh list for each showing keeps rows from repeating.
        adItems = new ArrayList<>();
        // With no connection nothing is requested and the list stays hidden.
        if (ConnectivityReceiver.isConnected()) {
            loadAds();
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void loadAds() {
        // The download count goes out first, and only on the call that stores the install flag.
        if (!checkAndMarkInstalled()) {
            updateDownloadCount();
        }
        requestAds();
    }

    // Returns whether the install flag was already stored, and stores it if it was not.
    private boolean checkAndMarkInstalled() {
        // The flag lives in a preference file named after the package, under the key
        // "install_pref": the first call finds false, stores true and returns false, so only that
        // call posts the count.
        SharedPreferences preferences = this.activity.getSharedPreferences(this.activity.getPackageName(), Context.MODE_PRIVATE);
        boolean isInstalled = preferences.getBoolean(prefName, false);
        if (!isInstalled) {
            preferences.edit().putBoolean(prefName, true).apply();
        }
        return isInstalled;
    }

    private void requestAds() {
        try {
            String url = this.baseUrl + GridAdsConstants.GET_AD_ENDPOINT;
            // The request is queued and answered later, after show has returned;
            // GridAdType3Request and both listeners receive this object.
            AppController.getInstance().addToRequestQueue(new GridAdType3Request(this, Request.Method.POST, url, new GridClickResponseListener(this), new GridErrorLogListener(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void parseAds(String response) {
        try {
            // Expected reply: an object with "success" and, when it is 1, a "data" array of
            // objects with "app_name", "package_name" and "app_icon".
            JSONObject obj = new JSONObject(response);
            this.successCode = obj.getInt("success");
            if (successCode == 1) {
                JSONArray adsArray = obj.getJSONArray("data");
                for (int i = 0; i < adsArray.length(); i++) {
                    JSONObject adObject = adsArray.getJSONObject(i);
                    AdItem adItem = new AdItem();
                    adItem.setAppName(adObject.getString("app_name"));
                    adItem.setPackageName(adObject.getString("package_name"));
                    adItem.setAppIcon(adObject.getString("app_icon"));
                    adItems.add(adItem);
                    AdItem.setItems(adItems);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after a parse error too: with success 1 and the third item missing "app_icon", the
        // first two rows are still shown.
        showAdsList();
    }

    /**
     * The list is shown only when the last reply reported success 1 and held at least one item.
     */
    private void showAdsList() {
        // A reply with success 1 but an empty data array keeps the list hidden, as does any other
        // success value.
        if (successCode == 1 && adItems.size() > 0) {
            adsListView.setVisibility(View.VISIBLE);
            // A new adapter over adItems is set on each successful reply.
            adsListView.setAdapter(new AppGridAdapter(activity, R.layout.ads_listitem_backdialog, adItems));
            adsListView.setOnItemClickListener(new GridItemClickListener(this));
        }
    }

    private void updateDownloadCount() {
        try {
            String url = this.baseUrl + "updatedownloadcount.php";
            // Queued before requestAds, but the two requests run independently and may complete in
            // any order.
            AppController.getInstance().addToRequestQueue(new GridPackageNameRequest(this, Request.Method.POST, url, new GridPackageResponseListener(this), new GridPackageSilentErrorListener(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateClickCount(String clickedPackage) {
        // GridClickTrackRequest takes this when it is made.
        this.clickedPackage = clickedPackage;
        try {
            // Each tap queues its own report; the field keeps only the latest package.
            String url = this.baseUrl + "updatecount.php";
            AppController.getInstance().addToRequestQueue(new GridClickTrackRequest(this, Request.Method.POST, url, new GridHostResponseListener(this), new GridClickSilentErrorListener(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
