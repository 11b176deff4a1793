package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.ads.Banner;

import unnamed.Function0;
import unnamed.LambdaBase;
import unnamed.Unit;

/**
 * When invoked, passes the stored banner to listener.onAdLoaded.
 */
final class BannerLoadedAction extends LambdaBase implements Function0 {
    final BannerCallbacks.BannerEventListener listener;
    final Banner banner;

    BannerLoadedAction(BannerLoadCallback listener, Banner banner) {
        super(0);
        this.listener = listener;
        this.banner = banner;
    }

    @Override
    public final Object invoke() {
        listener.onAdLoaded(banner);
        // Returns Unit to satisfy Function0; callers get no result.
        return Unit.INSTANCE;
    }
}
