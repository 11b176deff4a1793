/*
 * A singleton provider given to LazyKt.lazy in the banner factory; each invoke builds a fresh
 * MediationHelper, so the factory holds one.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BannerHelperProvider extends Lambda implements Function0 {
    public static final BannerHelperProvider INSTANCE = new BannerHelperProvider();

    BannerHelperProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MediationHelper();
    }
}
