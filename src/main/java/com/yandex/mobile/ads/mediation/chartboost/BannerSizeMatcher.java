/*
 * Predicate for BannerSizeSelector that yields Boolean true when a candidate size is no wider and
 * no taller than the requested size. For example, a 300 by 250 candidate passes against a 320 by
 * 480 request.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BannerSizeMatcher extends Lambda implements Function1 {
    final ChartboostBannerSize requested;

    BannerSizeMatcher(ChartboostBannerSize requested) {
        super(1);
        this.requested = requested;
    }

    @Override
    public Object invoke(Object value) {
        ChartboostBannerSize candidate = (ChartboostBannerSize) value;
        Intrinsics.checkNotNullParameter(candidate, "it");
        return candidate.fitsWithin(this.requested.getWidth(), this.requested.getHeight());
    }
}
