/*
 * Passes rewarded-ad events from RewardedAd straight to the mediation rewarded listener, one call
 * each. A load failure is first turned into a MediatedAdRequestError by MediatedErrorFactory,
 * using the SDK cache error code and message.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdListener implements RewardedAd.RewardedEventListener {
    private final MediatedRewardedAdapterListener adapterListener;
    private final MediatedErrorFactory errorFactory;

    public RewardedAdListener(
            MediatedRewardedAdapterListener adapterListener,
            MediatedErrorFactory errorFactory
    ) {
        Intrinsics.checkNotNullParameter(adapterListener, "adapterListener");
        Intrinsics.checkNotNullParameter(errorFactory, "errorFactory");
        this.adapterListener = adapterListener;
        this.errorFactory = errorFactory;
    }

    @Override
    public void onRewarded() {
        // The reward argument is always null, so this adapter passes on no reward amount or type.
        adapterListener.onRewarded(null);
    }

    @Override
    public void onAdImpression() {
        adapterListener.onAdImpression();
    }

    @Override
    public void onRewardedAdClicked() {
        adapterListener.onRewardedAdClicked();
    }

    @Override
    public void onRewardedAdDismissed() {
        adapterListener.onRewardedAdDismissed();
    }

    @Override
    public void onRewardedAdLeftApplication() {
        adapterListener.onRewardedAdLeftApplication();
    }

    @Override
    public void onRewardedAdLoaded() {
        adapterListener.onRewardedAdLoaded();
    }

    @Override
    public void onRewardedAdShown() {
        adapterListener.onRewardedAdShown();
    }

    @Override
    public void onRewardedAdFailedToLoad(int code, String errorMessage) {
        // The message is not checked for null here, and fromCacheError substitutes "Unknown
        // reason" when it is null. For example, the NO_AD_FOUND code becomes type 4.
        MediatedAdRequestError error = errorFactory.fromCacheError(code, errorMessage);
        adapterListener.onRewardedAdFailedToLoad(error);
    }
}
