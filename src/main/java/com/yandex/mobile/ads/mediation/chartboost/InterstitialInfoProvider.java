/*
 * A singleton lazy provider; each invoke creates a MediationInfoFactory through its int
 * constructor, which fills in the default mediation values.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InterstitialInfoProvider extends Lambda implements Function0 {
    public static final InterstitialInfoProvider INSTANCE = new InterstitialInfoProvider();

    InterstitialInfoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MediationInfoFactory(0);
    }
}
