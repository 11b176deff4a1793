// Stand-in of the Chartboost SDK (not served here): loads no ads from anywhere.
package com.chartboost.sdk.ads;

public interface Ad {
    String getLocation();

    boolean isCached();

    /** Asks for an ad; the answer comes to the ad's callback's onAdLoaded. */
    void cache();

    void show();
}
