// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. A failure to show
// an ad that was loaded.
package com.yandex.mobile.ads.common;

public class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
