/*
 * The rewarded ad as the adapter drives it, covering lifecycle control, readiness, display and
 * access to the wrapped Chartboost object. Its listener adds a reward event to the interstitial
 * set of callbacks.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import androidx.annotation.Nullable;
import com.chartboost.sdk.ads.Rewarded;

/**
 * A Chartboost rewarded ad as the rewarded adapter holds it.
 */
public interface RewardedAd {

    void destroy();

    /** True once an ad was loaded and is cached. */
    boolean isReady();

    @Nullable
    Rewarded getRewarded();

    /** Shows the ad if it is ready; otherwise does nothing. */
    void show();

    /**
     * Rewarded events in the adapter's terms: a failure carries Chartboost's raw cache error code
     * and the message of its exception, if any.
     */
    interface RewardedEventListener {
        void onRewardedAdLoaded();

        void onRewardedAdFailedToLoad(int code, @Nullable String errorMessage);

        void onRewardedAdShown();

        void onRewardedAdDismissed();

        void onRewardedAdClicked();

        void onRewardedAdLeftApplication();

        void onAdImpression();

        /**
         * The reward arrives as its own event. Nothing here fixes its order relative to
         * onRewardedAdDismissed.
         */
        void onRewarded();
    }
}
