/*
 * Adapts banner events from BannerLoadListener to the mediation banner adapter listener. Every
 * event passes straight through except a load failure, whose SDK cache error code and optional
 * message MediatedErrorFactory turns into a MediatedAdRequestError before it is forwarded.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.view.View;

import androidx.annotation.Nullable;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

import kotlin.jvm.internal.Intrinsics;

public final class BannerLoadCallback implements BannerCallbacks.BannerEventListener {
    private final MediatedBannerAdapter.MediatedBannerAdapterListener adapterListener;
    private final MediatedErrorFactory errorFactory;

    public BannerLoadCallback(
            MediatedBannerAdapter.MediatedBannerAdapterListener adapterListener,
            MediatedErrorFactory errorFactory
    ) {
        Intrinsics.checkNotNullParameter(adapterListener, "adapterListener");
        Intrinsics.checkNotNullParameter(errorFactory, "errorFactory");
        this.adapterListener = adapterListener;
        this.errorFactory = errorFactory;
    }

    @Override
    public void onAdLoaded(View view) {
        // The view must be non-null; BannerLoadListener passes the Banner it was built with.
        Intrinsics.checkNotNullParameter(view, "view");
        this.adapterListener.onAdLoaded(view);
    }

    @Override
    public void onAdFailedToLoad(int code, @Nullable String errorMessage) {
        // For example, the NO_AD_FOUND code with a null message yields error type 4 with the
        // message "Unknown reason".
        MediatedAdRequestError error = this.errorFactory.fromCacheError(code, errorMessage);
        this.adapterListener.onAdFailedToLoad(error);
    }

    @Override
    public void onAdClicked() {
        this.adapterListener.onAdClicked();
    }

    @Override
    public void onAdImpression() {
        this.adapterListener.onAdImpression();
    }

    @Override
    public void onAdLeftApplication() {
        this.adapterListener.onAdLeftApplication();
    }
}
