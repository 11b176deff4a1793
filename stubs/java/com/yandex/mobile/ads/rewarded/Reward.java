// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. A rewarded ad's
// reward.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
    int getAmount();

    String getType();
}
