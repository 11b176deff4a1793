// Stand-in of the Chartboost SDK (not served here): loads no ads from anywhere. A full-screen ad: the stand-in draws no screen, so
// show() reports shown and impression, then dismissal; a shown ad is no longer cached.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.DismissEvent;

public class Interstitial implements Ad {
    private final String location;
    private final InterstitialCallback callback;
    private boolean cached;

    public Interstitial(String location, InterstitialCallback callback, Mediation mediation) {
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
            callback.onAdDismiss(new DismissEvent(this));
        }
    }
}
