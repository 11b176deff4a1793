// Stand-in of the Chartboost SDK (not served here): loads no ads from anywhere. A rewarded full-screen ad: like Interstitial, and
// the reward is earned when it has been shown through.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.RewardEvent;

public class Rewarded implements Ad {
    private final String location;
    private final RewardedCallback callback;
    private boolean cached;

    public Rewarded(String location, RewardedCallback callback, Mediation mediation) {
        this.location = location;
        this.callback = callback;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public boolean isCached() {
        return cached;
    }

    @Override
    public void cache() {
        StandInCache.cache(this, callback, () -> cached = true);
    }

    @Override
    public void show() {
        if (StandInCache.show(this, callback)) {
            cached = false;
            // The reward is always 1 in this stub; the Chartboost SDK reports the amount
            // configured for the ad.
            callback.onRewardEarned(new RewardEvent(this, 1));
            callback.onAdDismiss(new DismissEvent(this));
        }
    }
}
