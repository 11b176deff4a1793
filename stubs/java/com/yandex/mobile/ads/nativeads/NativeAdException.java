// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. Thrown when an ad cannot be bound to the views given.
package com.yandex.mobile.ads.nativeads;

public class NativeAdException extends Exception {
    public NativeAdException(String message) {
        super(message);
    }
}
