/*
 * Creates ChartboostInterstitialAd objects whose collaborators are built lazily, each on first
 * use, and then shared by every ad this factory creates. The initializer wraps this factory's own
 * MediationHelper, so the helper and the initializer are tied one-to-one to the factory.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChartboostInterstitialFactory implements InterstitialFactory {
    private final Lazy helper = LazyKt.lazy(InterstitialHelperProvider.INSTANCE);
    /**
     * Built in the constructor because its provider is an inner class that reaches back into this
     * factory for the helper.
     */
    private final Lazy initializer;
    private final Lazy adFactory = LazyKt.lazy(InterstitialAdFactoryProvider.INSTANCE);
    private final Lazy mediationInfoFactory = LazyKt.lazy(InterstitialInfoProvider.INSTANCE);
    private final Lazy adLoader = LazyKt.lazy(InterstitialLoaderProvider.INSTANCE);

    public ChartboostInterstitialFactory() {
        initializer = LazyKt.lazy(new InitializerProvider());
    }

    public static final MediationHelper getHelper(ChartboostInterstitialFactory factory) {
        return (MediationHelper) factory.helper.getValue();
    }

    @Override
    public final ChartboostInterstitialAd createInterstitialAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call makes a new ad, but all four collaborators are created once per factory and
        // then reused.
        ChartboostInitializer initializer = (ChartboostInitializer)this.initializer.getValue();
        InterstitialAdFactory adFactory = (InterstitialAdFactory)this.adFactory.getValue();
        MediationInfoFactory infoFactory = (MediationInfoFactory)this.mediationInfoFactory.getValue();
        AdLoader adLoader = (AdLoader)this.adLoader.getValue();
        return new ChartboostInterstitialAd(
                context,
                initializer,
                adFactory,
                infoFactory,
                adLoader);
    }
    final class InitializerProvider extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            return new ChartboostInitializer(ChartboostInterstitialFactory.getHelper(ChartboostInterstitialFactory.this));
        }

        InitializerProvider() {
            super(0);
        }
    }
}
