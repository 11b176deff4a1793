package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.ads.Ad;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoader {

    /**
     * Notifies right away if the ad is already cached, otherwise starts caching it.
     * @param ad ChartBoost ad instance to load
     * @param onAdLoaded used to notify of an ad that is already cached
     */
    public static void loadAd(Ad ad, Function0 onAdLoaded) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(onAdLoaded, "onAdLoaded");

        // When cached, cache() is skipped and the callback runs synchronously; otherwise nothing
        // is invoked here.
        if (ad.isCached()) {
            onAdLoaded.invoke();
        } else {
            ad.cache();
        }
    }
}
