// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds: the SDK entry point. With
// no ad network there is nothing to set up; it hands out the rewarded-video ad of a context.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        // No ad network to connect to.
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }
}
