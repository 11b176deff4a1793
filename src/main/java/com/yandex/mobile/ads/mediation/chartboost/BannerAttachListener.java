/*
 * Starts a Chartboost banner once its host view is attached to a window.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.view.View;

import com.chartboost.sdk.ads.Banner;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAttachListener implements View.OnAttachStateChangeListener {
    final Banner banner;

    BannerAttachListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        banner.show();
        // Removing itself after the first attach makes show run once, so later re-attaches of the
        // same view do not show the banner again.
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
