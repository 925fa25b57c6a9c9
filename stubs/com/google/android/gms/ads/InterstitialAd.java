// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd: a full-screen ad.
// There is no ad network here, so every load is answered "no fill" on the main thread, isLoaded
// stays false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        // No load ever succeeds.
        return false;
    }

    public void show() {
        // Nothing was ever loaded, so there is nothing to show.
    }
}
