// Stand-in for Google Mobile Ads (play-services-ads is not served: its play-services-ads-api is missing
// from Maven Central). Only the members this app calls; no ad ever fills.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
