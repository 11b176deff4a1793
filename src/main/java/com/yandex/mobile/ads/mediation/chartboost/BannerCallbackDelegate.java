/*
 * Passes Chartboost banner events on to a delegate that can be set after this callback is
 * registered; while no delegate is set, events are dropped.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BannerCallbackDelegate implements BannerCallback {
    /**
     * Assigned from a BannerAd.BannerLoadListener, so that type also implements BannerCallback;
     * the field is null until setDelegate runs, and a null argument resets it.
     */
    private BannerCallback delegate;

    BannerCallbackDelegate() {
    }

    /**
     * Sets banner callback delegate.
     *
     * @param delegate the delegate.
     */
    public final void setDelegate(BannerAd.BannerLoadListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAdClicked(ClickEvent event, ClickError error) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The field is read into a local first, so a concurrent setDelegate cannot change it
        // between the null check and the call; the other forwarding methods do the same.
        AdCallback callback = delegate;
        if (callback != null) {
            callback.onAdClicked(event, error);
        }
    }

    @Override
    public final void onAdLoaded(CacheEvent event, CacheError error) {
        Intrinsics.checkNotNullParameter(event, "event");
        AdCallback callback = delegate;
        if (callback != null) {
            // The error argument is passed through untouched, leaving the delegate to tell success
            // from failure.
            callback.onAdLoaded(event, error);
        }
    }

    @Override
    public final void onAdRequestedToShow(ShowEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        AdCallback callback = delegate;
        if (callback != null) {
            callback.onAdRequestedToShow(event);
        }
    }

    @Override
    public final void onAdShown(ShowEvent event, ShowError error) {
        Intrinsics.checkNotNullParameter(event, "event");
        AdCallback callback = delegate;
        if (callback != null) {
            callback.onAdShown(event, error);
        }
    }

    @Override
    public final void onImpressionRecorded(ImpressionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        AdCallback callback = delegate;
        if (callback != null) {
            callback.onImpressionRecorded(event);
        }
    }
}
