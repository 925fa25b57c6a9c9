/*
 * Settings screen with rate, more-apps, privacy and social links, a list of recommended apps, and
 * an interstitial ad shown on leaving. Each link is opened through a helper and only when a
 * connection is present. The privacy button has its own listener. An ad-visibility resource flag
 * decides whether the interstitial is created and loaded in onCreate, and the same flag is checked
 * before it is shown on back. onItemsLoaded fills and reveals the recommended-apps list.
 */
package creative.photo.frames.glass.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import creative.photo.frames.forest.MitUtils.AdClickLogger;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdItem;
import creative.photo.frames.glass.MitUtils.AdsGridServiceUtils.AppGridAdapter;
import creative.photo.frames.glass.MitUtils.AdsGridServiceUtils.MitListAdsManager;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdsListCallback;
import creative.photo.frames.glass.utils.ConnectivityReceiver;
import creative.photo.frames.holi.R;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener,AdsListCallback {


    TextView rateNowButton;
    TextView moreAppsButton;
    TextView privacyButton;
    ImageView facebookButton;
    ImageView twitterButton;
    ImageView whatsappButton;
    ImageView instagramButton;

    LinearLayout recommendedAppsLayout;

    Activity activity;
    ListView recommendedAppsList;
    Toolbar toolbar;

    /**
     * Created with this activity; the loaded list is handled in onItemsLoaded.
     */
    MitListAdsManager adsLoader;

    AdRequest adRequest;
    /**
     * Exists only when the isAdVisible flag is true, because it is created nowhere else.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // initViews must run before setSupportActionBar, which uses the toolbar it finds. activity
        // and adRequest must be set before loadInterstitialAd, which builds the ad from both.
        initViews();
        activity = this;
        adRequest = new AdRequest.Builder().build();
        loadInterstitialAd();

        setSupportActionBar(toolbar);
        adsLoader = new MitListAdsManager(activity);


        // The title, colours, back icon and close listener are applied only when the toolbar
        // became the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Settings");
            toolbar.setTitleTextColor(Color.BLACK);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back_black_addtext));
            toolbar.setNavigationOnClickListener(new SettingsCloseListener(this));
        }


    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.setting_toolbar);

        rateNowButton = (TextView) findViewById(R.id.btn_ratenowST);
        moreAppsButton = (TextView) findViewById(R.id.btn_moreappsST);
        privacyButton = (TextView) findViewById(R.id.btn_privacyST);
        facebookButton = (ImageView) findViewById(R.id.btn_facebookST);
        twitterButton = (ImageView) findViewById(R.id.btn_twitterST);
        whatsappButton = (ImageView) findViewById(R.id.btn_whatsappST);
        instagramButton = (ImageView) findViewById(R.id.btn_instagramST);

        recommendedAppsLayout = (LinearLayout) findViewById(R.id.layout_recommendedappST);
        recommendedAppsList = (ListView) findViewById(R.id.list_recommendedapps);

        rateNowButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);

        // Privacy is handled by its own listener rather than by the switch in onClick.
        privacyButton.setOnClickListener(new PrivacyClickListener(this));
    }


    @Override
    public void onClick(View view) {
        // Every case needs a connection; offline, a tap does nothing and gives no feedback.
        switch (view.getId()) {

            case R.id.btn_ratenowST:

                if (ConnectivityReceiver.isConnected()) {
                    AdClickLogger.rateApp(activity);
                }


                break;
            case R.id.btn_moreappsST:

                if (ConnectivityReceiver.isConnected()) {
                    AdClickLogger.openMoreApps(activity);
                }

                break;


            case R.id.btn_facebookST:

                if (ConnectivityReceiver.isConnected()) {
                    creative.photo.frames.glass.utils.SocialShare.openFacebook(activity);
                }
                break;
            case R.id.btn_instagramST:

                if (ConnectivityReceiver.isConnected()) {
                    creative.photo.frames.glass.utils.SocialShare.openInstagram(activity);
                }

                break;
            case R.id.btn_twitterST:

                if (ConnectivityReceiver.isConnected()) {
                    creative.photo.frames.glass.utils.SocialShare.openTwitter(activity);
                }


                break;
            case R.id.btn_whatsappST:

                if (ConnectivityReceiver.isConnected()) {
                    creative.photo.frames.glass.utils.SocialShare.openWhatsapp(activity);
                }


                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super runs first, then the interstitial is shown if one is loaded, and then the activity
        // finishes.
        super.onBackPressed();

        showInterstitialAd();
        finish();
    }


    @Override
    public void onItemsLoaded(ArrayList<AdItem> items) {
        // A null list leaves the recommended-apps section unchanged.
        if (items != null) {
            recommendedAppsLayout.setVisibility(View.VISIBLE);

            AppGridAdapter adapter = new AppGridAdapter(activity, R.layout.ads_listitem, items);
            recommendedAppsList.setAdapter(adapter);
            // The click listener receives the same items as the adapter, so list positions match.
            recommendedAppsList.setOnItemClickListener(new SettingsAdsItemClickListener(SettingsActivity.this,items));
        }
    }



    /*
    Interstitial Ads
     */

    private void loadInterstitialAd() {

        // When the flag is false, no ad object is created and no request is made.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            interstitialAd = new InterstitialAd(activity);

            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);


            // The listener is attached after loadAd is started.
            interstitialAd.setAdListener(new SettingsAdListener(this));
        }

    }


    public void showInterstitialAd() {

        // Re-checking the same flag guarantees that interstitialAd was created before it is read.
        // If the ad has not finished loading, nothing is shown.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            if (interstitialAd.isLoaded()) {

                interstitialAd.show();
            }
        }
    }

}
