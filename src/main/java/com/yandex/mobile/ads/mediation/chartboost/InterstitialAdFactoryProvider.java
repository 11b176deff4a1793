/*
 * A singleton provider given to LazyKt.lazy in the interstitial factory; each invoke creates a new
 * InterstitialAdFactory, so the factory holds one.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InterstitialAdFactoryProvider extends Lambda implements Function0 {
    public static final InterstitialAdFactoryProvider INSTANCE = new InterstitialAdFactoryProvider();

    InterstitialAdFactoryProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new InterstitialAdFactory();
    }
}
