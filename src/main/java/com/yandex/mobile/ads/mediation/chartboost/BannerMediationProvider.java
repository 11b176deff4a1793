/*
 * A singleton provider for LazyKt.lazy that creates a new BannerLoader on each invoke, so each
 * banner factory gets its own loader.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BannerMediationProvider extends Lambda implements Function0 {
    public static final BannerMediationProvider INSTANCE = new BannerMediationProvider();

    BannerMediationProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BannerLoader();
    }
}
