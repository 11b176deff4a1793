/*
 * A Kotlin function reference bound to a rewarded listener: invoke calls onRewardedAdLoaded on
 * that listener and returns Unit, so load can pass the callback as a Function0.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class RewardedLoadedAction extends FunctionReferenceImpl implements Function0 {
    RewardedLoadedAction(RewardedAdListener listener) {
        super(0, listener, RewardedAd.RewardedEventListener.class, "onRewardedAdLoaded", "onRewardedAdLoaded()V", 0);
    }

    @Override
    public final Object invoke() {
        ((RewardedAd.RewardedEventListener)receiver).onRewardedAdLoaded();
        return Unit.INSTANCE;
    }
}
