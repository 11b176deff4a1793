// Stand-in of Yandex Mobile Ads (not served here): loads no ads from anywhere. A set of native ads shown as pages.
package com.yandex.mobile.ads.nativeads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only checks that a view is given and binds nothing; the SDK binds the slider to that view.
 */
public final class SliderAd {
    private final List<NativeAd> nativeAds;

    SliderAd(String adUnitId, int count) {
        List<NativeAd> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new StandInNativeAd(adUnitId));
        }
        nativeAds = Collections.unmodifiableList(ads);
    }

    public List<NativeAd> getNativeAds() {
        return nativeAds;
    }

    public void bindSliderAd(NativeAdViewBinder binder) throws NativeAdException {
        if (binder.nativeAdView == null) {
            throw new NativeAdException("No ad view to bind the slider to");
        }
    }
}
