// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. Answers each load on the main thread from the ad unit asked for (see StandInAds): an ad unit
// id with "app" in it gives app-install ads, any other had unit gives content ads.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.StandInAds;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        final String unit = configuration.adUnitId;
        StandInAds.post(() -> {
            NativeAdLoadListener l = listener;
            if (l == null) {
                return;
            }
            AdRequestError error = StandInAds.check(unit);
            if (error != null) {
                l.onAdFailedToLoad(error);
            } else {
                l.onAdLoaded(new StandInNativeAd(unit));
            }
        });
    }
}
