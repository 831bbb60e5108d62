/*
 * Forwards an earned reward to the holder's callback, wrapping the RewardItem in a
 * RewardItemHolder; with a null holder the reward is ignored.
 */
package app.ads;

import android.util.Log;


import app.ads.interstitial.RewardItemHolder;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import callbacks.AdCallback;

public final class UserRewardListener implements OnUserEarnedRewardListener {
    public final RewardShowCallback handler;


    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        RewardShowCallback holder = handler;
        if (holder != null) {
            Log.d("CustomAds", "onUserEarnedReward: ");
            holder.callback.onUserEarnedReward(new RewardItemHolder(rewardItem));
        }
    }

    public UserRewardListener(RewardShowCallback holder) {
        this.handler = holder;
    }
}
