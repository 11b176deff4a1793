/*
 * Passes interstitial events from InterstitialAd2 straight to the mediation interstitial listener,
 * one call each. Only a load failure is transformed: MediatedErrorFactory turns the SDK cache
 * error code and optional message into a MediatedAdRequestError.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import androidx.annotation.Nullable;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdListener implements InterstitialAd2.InterstitialEventListener {

    private final MediatedInterstitialAdapter.MediatedInterstitialAdapterListener adapterListener;
    private final MediatedErrorFactory errorFactory;

    /**
     * Both collaborators are required, and every later event goes to the same adapter listener.
     */
    public InterstitialAdListener(
            MediatedInterstitialAdapter.MediatedInterstitialAdapterListener adapterListener,
            MediatedErrorFactory errorFactory
    ) {
        Intrinsics.checkNotNullParameter(adapterListener, "adapterListener");
        Intrinsics.checkNotNullParameter(errorFactory, "errorFactory");
        this.adapterListener = adapterListener;
        this.errorFactory = errorFactory;
    }

    @Override
    public void onAdImpression() {
        adapterListener.onAdImpression();
    }

    @Override
    public void onInterstitialClicked() {
        adapterListener.onInterstitialClicked();
    }

    @Override
    public void onInterstitialDismissed() {
        adapterListener.onInterstitialDismissed();
    }

    @Override
    public void onInterstitialLeftApplication() {
        adapterListener.onInterstitialLeftApplication();
    }

    @Override
    public void onInterstitialLoaded() {
        adapterListener.onInterstitialLoaded();
    }

    @Override
    public void onInterstitialShown() {
        adapterListener.onInterstitialShown();
    }

    @Override
    public void onInterstitialFailedToLoad(int code, @Nullable String errorMessage) {
        // For example, the INTERNET_UNAVAILABLE code with the message "timeout" becomes error type
        // 3 carrying "timeout"; a null message becomes "Unknown reason".
        MediatedAdRequestError error = errorFactory.fromCacheError(code, errorMessage);
        this.adapterListener.onInterstitialFailedToLoad(error);
    }
}
