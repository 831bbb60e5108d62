/*
 * Wraps one RewardItem in a final field so it can be passed around as a single object.
 */
package app.ads.interstitial;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardItemHolder {
    public final RewardItem rewardItem;

    public RewardItemHolder(RewardItem rewardItem) {
        this.rewardItem = rewardItem;
    }
}
