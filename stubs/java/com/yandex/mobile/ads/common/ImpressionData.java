// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. What an impression
// reports, as a JSON text.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
