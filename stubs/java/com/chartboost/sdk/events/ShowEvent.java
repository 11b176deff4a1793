// Stand-in of the Chartboost SDK (not served here): loads no ads from anywhere.
package com.chartboost.sdk.events;

import com.chartboost.sdk.ads.Ad;

public final class ShowEvent {
    private final Ad ad;

    public ShowEvent(Ad ad) {
        this.ad = ad;
    }

    public Ad getAd() {
        return ad;
    }

    @Override
    public String toString() {
        return "ShowEvent(location=" + ad.getLocation() + ")";
    }
}
