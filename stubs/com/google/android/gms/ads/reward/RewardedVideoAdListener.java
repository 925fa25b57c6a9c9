// Stand-in for Google Mobile Ads' com.google.android.gms.ads.reward.RewardedVideoAdListener: the
// callbacks of a rewarded video ad. The stand-in network only ever calls
// onRewardedVideoAdFailedToLoad.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
