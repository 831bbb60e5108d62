package app.ads;

import android.util.Log;

import androidx.appcompat.widget.h4_2;

import app.ads.interstitial.RewardItemHolder;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import callbacks.AdCallback;

/**
 * Forwards the earned reward to the holder's callback, wrapped in a RewardItemHolder. With a null
 * holder, the reward is dropped.
 */
public final class UserRewardListener implements OnUserEarnedRewardListener {
    public final h4_2 handler;


    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        h4_2 holder = handler;
        if (holder != null) {
            Log.d("CustomAds", "onUserEarnedReward: ");
            ((AdCallback) holder.a).onUserEarnedReward(new RewardItemHolder(rewardItem));
        }
    }

    public UserRewardListener(h4_2 holder) {
        this.handler = holder;
    }
}
