/*
 * Settings screen offering rate, more-apps, social and privacy links, a recommended-apps list and
 * an interstitial ad. onCreate binds the views, starts loading the interstitial, sets up the
 * toolbar with a back arrow and creates the MitListAds helper with this activity. Recommended
 * items come back through the onItemsLoaded callback, which fills and shows the list. The
 * interstitial is shown, if loaded, when the user presses back, and every link in onClick needs a
 * network connection.
 */
package creative.photo.frames.forest.activity;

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
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdsGridAdapter;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdsListCallback;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.MitListAds;
import creative.photo.frames.glass.utils.ConnectivityReceiver;
import creative.photo.frames.glass.utils.SocialShare;
import creative.photo.frames.holi.R;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, AdsListCallback {

    Toolbar toolbar;
    TextView rateNowButton, moreAppsButton, privacyButton;
    ImageView facebookButton, twitterButton, whatsappButton, instagramButton;
    ListView recommendedList;
    LinearLayout recommendedLayout;
    MitListAds adsListHelper;
    Activity activity;
    AdRequest adRequest;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initViews();
        // activity and adRequest must both be set before loadInterstitialAd, which uses them.
        activity = this;

        adRequest = new AdRequest.Builder().build();
        loadInterstitialAd();

        // The toolbar is installed here so that the getSupportActionBar calls below return it.
        setSupportActionBar(toolbar);

        adsListHelper = new MitListAds(activity);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Settings");
            toolbar.setTitleTextColor(Color.BLACK);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back_black_addtext));
            toolbar.setNavigationOnClickListener(new SettingsDoneListener(this));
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
        recommendedLayout = (LinearLayout) findViewById(R.id.layout_recommendedappST);
        recommendedList = (ListView) findViewById(R.id.list_recommendedapps);

        rateNowButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        // The privacy button has its own listener, so onClick has no case for it.
        privacyButton.setOnClickListener(new PrivacyLinkClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ratenowST:
                // Without a connection each of these taps is ignored with no message.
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
                    SocialShare.openFacebook(activity);
                }
                break;
            case R.id.btn_twitterST:
                if (ConnectivityReceiver.isConnected()) {
                    SocialShare.openTwitter(activity);
                }
                break;
            case R.id.btn_whatsappST:
                if (ConnectivityReceiver.isConnected()) {
                    SocialShare.openWhatsapp(activity);
                }
                break;
            case R.id.btn_instagramST:
                if (ConnectivityReceiver.isConnected()) {
                    SocialShare.openInstagram(activity);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first; the interstitial is then shown, if loaded, as the
        // screen closes.
        super.onBackPressed();

        showInterstitialAd();
        finish();
    }

    @Override
    public void onItemsLoaded(ArrayList<AdItem> items) {
        // A null list leaves the recommended section as the layout defines it; otherwise it is
        // shown with one row per item and taps go to SettingsAdsItemClickListener.
        if (items != null) {
            recommendedLayout.setVisibility(View.VISIBLE);
            AdsGridAdapter adsAdapter = new AdsGridAdapter(activity, R.layout.ads_listitem, items);
            recommendedList.setAdapter(adsAdapter);
            recommendedList.setOnItemClickListener(new SettingsAdsItemClickListener(this, items));
        }
    }

    private void loadInterstitialAd() {
        // When the isAdVisible resource is false, interstitialAd stays null.
        if (getResources().getBoolean(R.bool.isAdVisible)) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(getResources().getString(R.string.INTERSTIAL_ID));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new SettingsAdListener(this));
        }
    }

    public void showInterstitialAd() {
        // The flag is checked first so isLoaded is never called on the null ad left when ads are
        // off; an ad still loading is skipped.
        if (getResources().getBoolean(R.bool.isAdVisible) && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
