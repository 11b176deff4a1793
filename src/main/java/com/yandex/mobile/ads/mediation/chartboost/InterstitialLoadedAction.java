/*
 * A Kotlin function reference bound to an interstitial listener: invoke calls onInterstitialLoaded
 * on the listener stored as the receiver and returns Unit. This lets the load path pass that
 * callback as a Function0.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class InterstitialLoadedAction extends FunctionReferenceImpl implements Function0 {
    InterstitialLoadedAction(InterstitialAdListener listener) {
        super(0, listener, InterstitialAd2.InterstitialEventListener.class, "onInterstitialLoaded", "onInterstitialLoaded()V", 0);
    }

    @Override
    public final Object invoke() {
        ((InterstitialAd2.InterstitialEventListener)receiver).onInterstitialLoaded();
        return Unit.INSTANCE;
    }
}
