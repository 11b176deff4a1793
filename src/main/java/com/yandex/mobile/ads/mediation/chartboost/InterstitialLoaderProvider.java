/*
 * A singleton provider for LazyKt.lazy in the interstitial factory; each invoke returns a new
 * AdLoader, which the factory holds once.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InterstitialLoaderProvider extends Lambda implements Function0 {
    public static final InterstitialLoaderProvider INSTANCE = new InterstitialLoaderProvider();

    InterstitialLoaderProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AdLoader();
    }
}
