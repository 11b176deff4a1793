package com.yandex.mobile.ads.mediation.chartboost;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Shared stateless provider. Each factory's lazy calls it once, giving one InterstitialAdFactory
 * per factory.
 */
final class InterstitialAdFactoryProvider extends LambdaBase implements Function0 {
    public static final InterstitialAdFactoryProvider INSTANCE = new InterstitialAdFactoryProvider();

    InterstitialAdFactoryProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new InterstitialAdFactory();
    }
}
