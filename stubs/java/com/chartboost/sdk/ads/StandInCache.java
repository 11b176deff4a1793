// Stand-in of the Chartboost SDK (not served here): loads no ads from anywhere. (The class is the stand-in's, not the SDK's.)
// It answers a cache on the main thread: no ad before the SDK has started, none for a blank
// location, and a plain cached ad for any other location.
package com.chartboost.sdk.ads;

import android.os.Handler;
import android.os.Looper;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

final class StandInCache {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInCache() {
    }

    static void cache(final Ad ad, final AdCallback callback, final Runnable onCached) {
        MAIN.post(() -> {
            CacheError error = null;
            if (!Chartboost.isSdkStarted()) {
                error = new CacheError(CacheError.Code.SESSION_NOT_STARTED, null);
            } else if (ad.getLocation() == null || ad.getLocation().trim().isEmpty()) {
                error = new CacheError(CacheError.Code.NO_AD_FOUND,
                        new IllegalArgumentException("No ad for a blank location"));
            } else {
                onCached.run();
            }
            callback.onAdLoaded(new CacheEvent(ad), error);
        });
    }

    /** Reports a show; false (after reporting the error) when nothing is cached. */
    static boolean show(Ad ad, AdCallback callback) {
        ShowEvent event = new ShowEvent(ad);
        callback.onAdRequestedToShow(event);
        if (!ad.isCached()) {
            callback.onAdShown(event, new ShowError(new IllegalStateException("No cached ad")));
            return false;
        }
        callback.onAdShown(event, null);
        callback.onImpressionRecorded(new ImpressionEvent(ad));
        return true;
    }
}
