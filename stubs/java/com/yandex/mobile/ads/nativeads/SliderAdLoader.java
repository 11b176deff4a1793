// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. Answers a slider load on the main thread with three ads of the unit asked for, or its error.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.StandInAds;

public class SliderAdLoader {
    private SliderAdLoadListener listener;

    public SliderAdLoader(Context context) {
    }

    public void setSliderAdLoadListener(SliderAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadSlider(NativeAdRequestConfiguration configuration) {
        final String unit = configuration.adUnitId;
        StandInAds.post(() -> {
            SliderAdLoadListener l = listener;
            if (l == null) {
                return;
            }
            AdRequestError error = StandInAds.check(unit);
            if (error != null) {
                l.onSliderAdFailedToLoad(error);
            } else {
                l.onSliderAdLoaded(new SliderAd(unit, 3));
            }
        });
    }
}
