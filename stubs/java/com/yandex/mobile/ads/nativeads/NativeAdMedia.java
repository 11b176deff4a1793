// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. The ad's media: its width over its height.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdMedia {
    private final float aspectRatio;

    NativeAdMedia(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }
}
