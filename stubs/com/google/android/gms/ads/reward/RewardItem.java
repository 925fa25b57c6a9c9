// Stand-in for Google Mobile Ads' com.google.android.gms.ads.reward.RewardItem: what a watched
// rewarded video grants. The stand-in network never grants one.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    int getAmount();
}
