// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. The texts and images of one ad, made up from the ad unit asked for.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdAssets {
    private final String title;
    private final String warning;
    private final NativeAdImage icon;
    private final NativeAdImage image;
    private final NativeAdMedia media;
    /**
     * These fields have no public getters here, unlike the SDK's NativeAdAssets with getBody and
     * the like, so only this package can read them.
     */
    final String body;
    final String age;
    final String sponsored;
    final String domain;
    final String callToAction;
    final String price;

    NativeAdAssets(String adUnitId, boolean appInstall) {
        title = appInstall ? "Sample app" : "Sample advertiser";
        body = "A stand-in ad for ad unit " + adUnitId;
        age = "18+";
        sponsored = "Advertisement";
        domain = "ads.example";
        callToAction = appInstall ? "Install" : "Open";
        price = appInstall ? "Free" : null;
        warning = appInstall ? null : "There are contraindications";
        icon = appInstall ? new NativeAdImage(96, 96) : null;
        image = new NativeAdImage(600, 400);
        media = new NativeAdMedia(1.5f);
    }

    public String getTitle() {
        return title;
    }

    public String getWarning() {
        return warning;
    }

    public NativeAdImage getIcon() {
        return icon;
    }

    public NativeAdImage getImage() {
        return image;
    }

    public NativeAdMedia getMedia() {
        return media;
    }
}
