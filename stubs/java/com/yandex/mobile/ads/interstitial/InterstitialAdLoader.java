// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. Answers a load on
// the main thread from the ad unit id asked for (see StandInAds).
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.StandInAds;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        final String unit = configuration.getAdUnitId();
        StandInAds.post(() -> {
            InterstitialAdLoadListener l = listener;
            if (l == null) {
                return;
            }
            AdRequestError error = StandInAds.check(unit);
            if (error != null) {
                l.onAdFailedToLoad(error);
            } else {
                l.onAdLoaded(new InterstitialAd(unit));
            }
        });
    }
}
