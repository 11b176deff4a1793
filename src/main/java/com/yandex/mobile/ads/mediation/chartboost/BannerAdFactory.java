/*
 * Builds BannerAd objects whose collaborators are created lazily, each on first use, and then
 * shared by every banner this factory creates. The initializer wraps this factory's own
 * MediationHelper, so the helper and the initializer both come into being on the first
 * createBannerAd call.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.ads.Banner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class BannerAdFactory implements BannerFactory {
    private final Lazy helper = LazyKt.lazy(BannerHelperProvider.INSTANCE);
    /**
     * Set in the constructor because its provider is an inner class that needs this factory
     * instance to reach the helper.
     */
    private final Lazy initializer;
    private final Lazy bannerLoader = LazyKt.lazy(BannerMediationProvider.INSTANCE);
    private final Lazy mediationInfoFactory = LazyKt.lazy(BannerInfoProvider.INSTANCE);
    private final Lazy adLoader = LazyKt.lazy(BannerAdLoaderProvider.INSTANCE);

    public BannerAdFactory() {
        initializer = LazyKt.lazy(new InitializerProvider());
    }

    public static final MediationHelper getHelper(BannerAdFactory factory) {
        return (MediationHelper) factory.helper.getValue();
    }

    @Override
    public final BannerAd createBannerAd(Context context, Banner.BannerSize bannerSize) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bannerSize, "size");
        // Each getValue creates its object on the first call and returns the same one afterward,
        // so every banner from this factory shares these four.
        ChartboostInitializer initializer = (ChartboostInitializer)this.initializer.getValue();
        BannerLoader bannerLoader = (BannerLoader)this.bannerLoader.getValue();
        MediationInfoFactory infoFactory = (MediationInfoFactory)this.mediationInfoFactory.getValue();
        AdLoader adLoader = (AdLoader)this.adLoader.getValue();
        return new BannerAd(context, bannerSize, initializer, bannerLoader, infoFactory, adLoader);
    }


    final class InitializerProvider extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            return new ChartboostInitializer(BannerAdFactory.getHelper(BannerAdFactory.this));
        }

        InitializerProvider() {
            super(0);
        }
    }
}
