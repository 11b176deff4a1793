// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. The parameters of
// a banner load; the app sets none.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    private AdRequest() {
    }

    /**
     * This builder has no setters, unlike the SDK's, which adds targeting parameters to the
     * request.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
