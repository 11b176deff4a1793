package com.yandex.mobile.ads.mediation.chartboost;

import unnamed.Function0;
import unnamed.LambdaBase;

final class BannerInfoProvider extends LambdaBase implements Function0 {
    public static final BannerInfoProvider INSTANCE = new BannerInfoProvider();

    BannerInfoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Passing 0 picks the constructor that fills in the default mediation values.
        return new MediationInfoFactory(0);
    }
}
