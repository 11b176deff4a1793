/*
 * A singleton lazy provider for the interstitial factory; each invoke makes a new MediationHelper,
 * which that factory's initializer then wraps.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InterstitialHelperProvider extends Lambda implements Function0 {
    public static final InterstitialHelperProvider INSTANCE = new InterstitialHelperProvider();

    InterstitialHelperProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MediationHelper();
    }
}
