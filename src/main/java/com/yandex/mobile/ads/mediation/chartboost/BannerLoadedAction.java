/*
 * A deferred callback: invoking it tells the listener that the captured banner has loaded, and it
 * returns Unit as Kotlin Function0 callers expect. The listener and banner are fixed at
 * construction.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.ads.Banner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class BannerLoadedAction extends Lambda implements Function0 {
    final BannerCallbacks.BannerEventListener listener;
    final Banner banner;

    BannerLoadedAction(BannerLoadCallback listener, Banner banner) {
        super(0);
        this.listener = listener;
        this.banner = banner;
    }

    @Override
    public final Object invoke() {
        listener.onAdLoaded(banner);
        return Unit.INSTANCE;
    }
}
