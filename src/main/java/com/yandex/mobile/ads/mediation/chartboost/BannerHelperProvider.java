package com.yandex.mobile.ads.mediation.chartboost;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Shared stateless provider. Each invoke returns a new MediationHelper.
 */
final class BannerHelperProvider extends LambdaBase implements Function0 {
    public static final BannerHelperProvider INSTANCE = new BannerHelperProvider();

    BannerHelperProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MediationHelper();
    }
}
