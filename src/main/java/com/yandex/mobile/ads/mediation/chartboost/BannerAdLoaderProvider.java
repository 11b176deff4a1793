package com.yandex.mobile.ads.mediation.chartboost;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Shared stateless provider. Each invoke returns a new AdLoader.
 */
final class BannerAdLoaderProvider extends LambdaBase implements Function0 {
    public static final BannerAdLoaderProvider INSTANCE = new BannerAdLoaderProvider();

    BannerAdLoaderProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AdLoader();
    }
}
