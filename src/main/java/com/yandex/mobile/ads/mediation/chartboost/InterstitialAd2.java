/*
 * The interstitial as the adapter drives it, covering lifecycle control, readiness and display. It
 * also exposes the wrapped Chartboost object. Chartboost's load, display, click and impression
 * events come back through the nested listener, already translated into the adapter's terms.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import androidx.annotation.Nullable;
import com.chartboost.sdk.ads.Interstitial;

/**
 * A Chartboost interstitial as the interstitial adapter holds it.
 */
public interface InterstitialAd2 {

    void destroy();

    /** True once an ad was loaded and is cached. */
    boolean isReady();

    @Nullable
    Interstitial getInterstitial();

    /** Shows the ad if it is ready; otherwise does nothing. */
    void show();

    /**
     * Interstitial events in the adapter's terms: a failure carries Chartboost's raw cache error
     * code and the message of its exception, if any.
     */
    interface InterstitialEventListener {
        void onInterstitialLoaded();

        void onInterstitialFailedToLoad(int code, @Nullable String errorMessage);

        void onInterstitialShown();

        void onInterstitialDismissed();

        void onInterstitialClicked();

        void onInterstitialLeftApplication();

        /**
         * Separate from onInterstitialShown, so displaying the ad and counting its impression
         * arrive as two distinct events.
         */
        void onAdImpression();
    }
}
