/*
 * Builds each ChartboostRewardedAd from the same initializer, mediation-info factory and loader,
 * all created on the first createRewardedAd.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates rewarded ads, like ChartboostInterstitialFactory does interstitials: each dependency is
 * built lazily once per factory and shared by every ad from it. The factory is also the ad factory
 * each ChartboostRewardedAd is given.
 */
public final class RewardedAdFactory implements SdkInitializerFactory {
    /**
     * Kotlin's lazy with a single function is synchronized, so concurrent first calls still build
     * one initializer.
     */
    private final Lazy<ChartboostInitializer> initializer =
            LazyKt.lazy(() -> new ChartboostInitializer(new MediationHelper()));
    private final Lazy<MediationInfoFactory> mediationInfoFactory = LazyKt.lazy(() -> new MediationInfoFactory(0));
    private final Lazy<AdLoader> adLoader = LazyKt.lazy(AdLoader::new);

    @Override
    public ChartboostRewardedAd createRewardedAd(Context context) {
        // A null context throws here, before any lazy dependency is built.
        Intrinsics.checkNotNullParameter(context, "context");
        return new ChartboostRewardedAd(context, initializer.getValue(), this, mediationInfoFactory.getValue(),
                adLoader.getValue());
    }
}
