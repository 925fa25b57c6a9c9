// Stand-in for Google Mobile Ads' com.google.android.gms.ads.reward.RewardedVideoAd: a rewarded
// video ad. There is no ad network here, so every load is answered "no fill" on the main thread,
// isLoaded stays false, show() has nothing to show and no reward is ever granted.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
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

    public void resume(Context context) {
        // No video ever plays, so there is nothing to resume or pause.
    }

    public void pause(Context context) {
    }

    public void destroy(Context context) {
        listener = null;
    }
}
