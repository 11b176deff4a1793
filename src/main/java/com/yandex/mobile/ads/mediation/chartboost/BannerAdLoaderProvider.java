/*
 * A singleton provider handed to LazyKt.lazy; each invoke returns a new AdLoader, so each lazy
 * field gets its own instance.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BannerAdLoaderProvider extends Lambda implements Function0 {
    public static final BannerAdLoaderProvider INSTANCE = new BannerAdLoaderProvider();

    BannerAdLoaderProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AdLoader();
    }
}
