/*
 * Wraps one Chartboost banner view for the mediation layer. load first hands the credentials and
 * consent flags to ChartboostInitializer. It then builds a Banner with a BannerCallbackDelegate
 * that is then given a BannerLoadListener, keeps the Banner in a field, and asks AdLoader either
 * to report it at once if it is already cached or to start caching it. BannerLoadListener logs
 * each SDK event and forwards load results, clicks and impressions to the BannerLoadCallback.
 * destroy detaches the banner and clears the field, so getBannerView returns null before any load
 * and after destroy.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAd implements BannerCallbacks {
    private final Context context;
    private final Banner.BannerSize size;
    private final ChartboostInitializer chartboostInitializer;
    private final BannerViewFactory bannerAdFactory;
    private final MediationInfoFactory chartboostMediationInfoFactory;
    private final AdLoader chartboostAdLoader;
    /**
     * Holds the banner from the most recent load; null until load runs and again after destroy.
     */
    @Nullable private Banner banner;

    public BannerAd(
            Context context,
            Banner.BannerSize size,
            ChartboostInitializer chartboostInitializer,
            BannerViewFactory bannerAdFactory,
            MediationInfoFactory chartboostMediationInfoFactory,
            AdLoader chartboostAdLoader
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(chartboostInitializer, "chartboostInitializer");
        Intrinsics.checkNotNullParameter(bannerAdFactory, "bannerAdFactory");
        Intrinsics.checkNotNullParameter(chartboostMediationInfoFactory, "chartboostMediationInfoFactory");
        Intrinsics.checkNotNullParameter(chartboostAdLoader, "chartboostAdLoader");
        this.context = context;
        this.size = size;
        this.chartboostInitializer = chartboostInitializer;
        this.bannerAdFactory = bannerAdFactory;
        this.chartboostMediationInfoFactory = chartboostMediationInfoFactory;
        this.chartboostAdLoader = chartboostAdLoader;
    }

    @Override
    public void destroy() {
        // Read once into a local so the null check and the detach act on the same instance.
        Banner banner = this.banner;
        if (banner != null) {
            banner.detach();
        }
        // Cleared even when no banner existed, so a second destroy finds null and does nothing.
        this.banner = null;
    }

    @Override
    public Banner getBannerView() {
        return this.banner;
    }

    public void load(
            String appId,
            String appSignature,
            String location,
            @Nullable Boolean hasUserConsent,
            @Nullable Boolean ageRestrictedUser,
            BannerLoadCallback listener
    ) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appSignature, "appSignature");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(listener, "listener");

        // Runs before the Banner is built on every load: consent flags are reapplied each time,
        // while the SDK start happens only on the first call in the process.
        this.chartboostInitializer.initialize(this.context, appId, appSignature, hasUserConsent, ageRestrictedUser);

        // The Banner constructor needs its callback up front, but BannerLoadListener needs the
        // Banner, so the delegate is passed first and given its listener right after construction.
        BannerCallbackDelegate delegate = new BannerCallbackDelegate();
        Mediation chartboostMediationInfo = this.chartboostMediationInfoFactory.createMediation();

        Banner banner = new Banner(this.context, location, this.size, delegate, chartboostMediationInfo);
        delegate.setDelegate(new BannerLoadListener(listener, banner));
        // Stored before loadAd because AdLoader invokes the loaded action synchronously when the
        // banner is already cached.
        this.banner = banner;

        banner.addOnAttachStateChangeListener(new BannerAttachListener(banner));

        // For an uncached banner this only starts caching; the outcome arrives later through
        // BannerLoadListener.onAdLoaded, with or without a CacheError.
        this.chartboostAdLoader.loadAd(banner, new BannerLoadedAction(listener, banner));
    }

    /**
     * Turns SDK banner callbacks into BannerEventListener calls; the banner is kept as a plain
     * View because that is what onAdLoaded hands upward.
     */
    public static final class BannerLoadListener implements BannerCallback {
        private final BannerEventListener listener;
        private final View bannerView;

        public BannerLoadListener(BannerLoadCallback listener, Banner bannerView) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNullParameter(bannerView, "bannerView");
            this.listener = listener;
            this.bannerView = bannerView;
        }

        @Override
        public void onAdLoaded(CacheEvent event, @Nullable CacheError error) {
            Intrinsics.checkNotNullParameter(event, "event");

            String location = event.getAd().getLocation();

            // A non-null error means the cache attempt failed; the return keeps a failed load from
            // also being reported as loaded.
            if (error != null) {
                Logger.log("Banner ad failed \"" + location + "\" to load with error: " + error);
                BannerEventListener listener = this.listener;
                int code = error.getCode().getErrorCode();
                Throwable throwable = error.getException();
                // The message comes from the wrapped exception if there is one; a null here
                // becomes "Unknown reason" once MediatedErrorFactory handles it.
                String message = throwable != null ? throwable.getMessage() : null;
                listener.onAdFailedToLoad(code, message);
                return;
            }

            Logger.log("Banner ad loaded: " + location);
            this.listener.onAdLoaded(this.bannerView);
        }

        /**
         * The show-request and shown callbacks are only logged; nothing is forwarded to the
         * mediation listener.
         */
        @Override
        public void onAdRequestedToShow(ShowEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            Logger.log("Banner ad requested to shown " + event);
        }

        @Override
        public void onAdShown(ShowEvent event, @Nullable ShowError error) {
            Intrinsics.checkNotNullParameter(event, "event");

            String location = event.getAd().getLocation();

            if (error != null) {
                Logger.log("Banner ad failed \"" + location + "\" to show with error: " + error);
            } else {
                Logger.log("Banner  ad shown, location: \"" + location + "\"");
            }
        }

        @Override
        public void onAdClicked(ClickEvent event, @Nullable ClickError error) {
            Intrinsics.checkNotNullParameter(event, "event");

            String location = event.getAd().getLocation();

            // A failed click is only logged and is not reported as a click.
            if (error != null) {
                Logger.log("Banner ad failed \"" + location + "\" to click with error: " + error);
                return;
            }

            // Each successful click produces two events, first the click and then leaving the
            // application.
            this.listener.onAdClicked();
            this.listener.onAdLeftApplication();
        }

        @Override
        public void onImpressionRecorded(ImpressionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");

            this.listener.onAdImpression();
        }
    }
}
