// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. An ad listener that is also told when the user closes the ad (its feedback view).
package com.yandex.mobile.ads.nativeads;

public interface ClosableNativeAdEventListener extends NativeAdEventListener {
    void closeNativeAd();
}
