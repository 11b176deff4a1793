package com.yandex.mobile.ads.mediation.chartboost;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Shared stateless provider. Passing 0 selects the default mediation values.
 */
final class InterstitialInfoProvider extends LambdaBase implements Function0 {
    public static final InterstitialInfoProvider INSTANCE = new InterstitialInfoProvider();

    InterstitialInfoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MediationInfoFactory(0);
    }
}
