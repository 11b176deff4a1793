package com.yandex.mobile.ads.mediation.chartboost;

import unnamed.BoundFunctionReference;
import unnamed.Function0;
import unnamed.Unit;

/**
 * When invoked, calls onInterstitialLoaded on the listener bound here as receiver and returns
 * Unit.
 */
final class InterstitialLoadedAction extends BoundFunctionReference implements Function0 {
    InterstitialLoadedAction(InterstitialAdListener listener) {
        super(0, listener, InterstitialAd2.InterstitialEventListener.class, "onInterstitialLoaded", "onInterstitialLoaded()V", 0);
    }

    @Override
    public final Object invoke() {
        ((InterstitialAd2.InterstitialEventListener)receiver).onInterstitialLoaded();
        return Unit.INSTANCE;
    }
}
