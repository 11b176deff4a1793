/*
 * The contract between the banner adapter and one Chartboost banner it holds. The adapter reads
 * the banner or tears it down, and Chartboost's banner events come back to it through the nested
 * listener.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.view.View;
import androidx.annotation.Nullable;
import com.chartboost.sdk.ads.Banner;

/**
 * A loaded (or loading) Chartboost banner as the banner adapter holds it.
 */
public interface BannerCallbacks {

    /** Detaches the banner; afterwards getBannerView returns null. */
    void destroy();

    @Nullable
    Banner getBannerView();

    /**
     * Banner events in the adapter's terms: a failure carries Chartboost's raw cache error code and
     * the message of its exception, if any.
     */
    interface BannerEventListener {
        void onAdLoaded(View view);

        void onAdFailedToLoad(int code, @Nullable String errorMessage);

        void onAdClicked();

        void onAdImpression();

        void onAdLeftApplication();
    }
}
