// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. An ad image's size in pixels.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdImage {
    private final int width;
    private final int height;

    NativeAdImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
