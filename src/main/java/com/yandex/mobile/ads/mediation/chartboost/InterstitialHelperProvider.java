package com.yandex.mobile.ads.mediation.chartboost;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Shared stateless provider. Each factory's lazy calls it once, giving one MediationHelper per
 * factory.
 */
final class InterstitialHelperProvider extends LambdaBase implements Function0 {
    public static final InterstitialHelperProvider INSTANCE = new InterstitialHelperProvider();

    InterstitialHelperProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MediationHelper();
    }
}
