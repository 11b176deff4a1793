// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere.
package com.yandex.mobile.ads.common;

public final class MobileAds {
    private MobileAds() {
    }

    /** The stand-in's own version string, reported to mediation networks. */
    public static String getLibraryVersion() {
        return "0.0.0-standin";
    }
}
