/*
 * Wraps one Chartboost Interstitial for the mediation layer. load initializes the SDK with the
 * given credentials and consent flags, builds a new Interstitial with a callback adapter and
 * mediation info, stores it, then hands it to AdLoader.loadAd. isReady, show and getInterstitial
 * all read the stored ad, which is null before the first load and after destroy. The nested
 * adapter turns Chartboost callbacks into listener calls, forwarding successes and only logging
 * most errors.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ChartboostInterstitialAd implements InterstitialAd2 {
    private final Context context;
    private final ChartboostInitializer initializer;
    private final InterstitialAdFactory adFactory;
    private final MediationInfoFactory mediationInfoFactory;
    private final AdLoader adLoader;
    /**
     * Replaced by every load, so only the latest ad is checked or shown.
     */
    private Interstitial interstitial;

    /**
     * Primary constructor.
     *
     * @param context                    the context.
     * @param chartboostInitializer      the library initializer.
     * @param interstitialAdFactory      the ad factory.
     * @param chartboostMediationInfoFactory the mediation info factory.
     * @param chartboostAdLoader         the ad loader.
     */
    public ChartboostInterstitialAd(
            Context context,
            ChartboostInitializer chartboostInitializer,
            InterstitialAdFactory interstitialAdFactory,
            MediationInfoFactory chartboostMediationInfoFactory,
            AdLoader chartboostAdLoader) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chartboostInitializer, "chartboostInitializer");
        Intrinsics.checkNotNullParameter(interstitialAdFactory, "interstitialAdFactory");
        Intrinsics.checkNotNullParameter(chartboostMediationInfoFactory, "chartboostMediationInfoFactory");
        Intrinsics.checkNotNullParameter(chartboostAdLoader, "chartboostAdLoader");
        this.context = context;
        this.initializer = chartboostInitializer;
        this.adFactory = interstitialAdFactory;
        this.mediationInfoFactory = chartboostMediationInfoFactory;
        this.adLoader = chartboostAdLoader;
    }

    @Override
    public final void destroy() {
        // Only drops the reference; no call is made on the Chartboost object, and isReady turns
        // false.
        interstitial = null;
    }

    @Override
    public final boolean isReady() {
        Interstitial interstitial = this.interstitial;
        // A stored ad is not ready until isCached reports true, so calling show right after load
        // does nothing.
        return interstitial != null && interstitial.isCached();
    }

    /**
     * Returns the Chartboost interstitial ad if loaded.
     *
     * @return the interstitial ad.
     */
    @Override
    public final Interstitial getInterstitial() {
        return interstitial;
    }

    @Override
    public final void show() {
        Interstitial interstitial = this.interstitial;
        // The message reports true or false for a stored ad, or null when none is stored.
        Logger.log("is ad ready - " + (interstitial != null ? Boolean.valueOf(interstitial.isCached()) : null));
        // The field is re-read after the readiness check and null-checked again, so a destroy in
        // between leads to no show call.
        if (isReady()) {
            Interstitial current = this.interstitial;
            if (current != null) {
                current.show();
            }
        }
    }

    /**
     * Loads ChartBoost ad.
     *
     * @param appId             the application identifier.
     * @param appSignature      the application signature.
     * @param location          the location.
     * @param userConsent       the user consent flag.
     * @param ageRestrictedUser the age restricted user flag.
     * @param listener          the event listener.
     */
    public final void load(
            String appId,
            String appSignature,
            String location,
            Boolean userConsent,
            Boolean ageRestrictedUser,
            InterstitialAdListener listener) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appSignature, "appSignature");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(listener, "listener");

        // Initialization runs on every load, before the Interstitial is built, and passes the
        // consent flags on as given, including null.
        initializer.initialize(context, appId, appSignature, userConsent, ageRestrictedUser);

        InterstitialCallbackAdapter callbackAdapter = new InterstitialCallbackAdapter(listener);
        Interstitial interstitial = new Interstitial(
                location, callbackAdapter, mediationInfoFactory.createMediation());
        // Stored before loading starts, so a previous ad is dropped at once and isReady stays
        // false until the new one is cached.
        this.interstitial = interstitial;

        // This is a bound reference to listener.onInterstitialLoaded; the adapter's successful
        // onAdLoaded calls that same method.
        var adLoadedAction = new InterstitialLoadedAction(
                listener);
        AdLoader.loadAd(interstitial, adLoadedAction);
    }
    /**
     * Maps Chartboost interstitial events to the listener. Click, show and load errors are logged,
     * and only a load error also reaches the listener.
     */
    public static final class InterstitialCallbackAdapter implements InterstitialCallback {
        private final InterstitialAd2.InterstitialEventListener listener;

        public InterstitialCallbackAdapter(InterstitialAdListener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
        }

        @Override
        public final void onAdClicked(ClickEvent event, ClickError error) {
            Intrinsics.checkNotNullParameter(event, "event");
            String location = event.getAd().getLocation();
            if (error != null) {
                Logger.log("Interstitial ad failed \"" + location + "\" to click with error: " + error.getException());
            } else {
                // A successful click is reported as a click followed by leaving the application,
                // in that order.
                this.listener.onInterstitialClicked();
                this.listener.onInterstitialLeftApplication();
            }
        }

        @Override
        public final void onAdDismiss(DismissEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            this.listener.onInterstitialDismissed();
        }

        @Override
        public final void onAdLoaded(CacheEvent event, CacheError error) {
            Intrinsics.checkNotNullParameter(event, "event");
            String location = event.getAd().getLocation();
            if (error != null) {
                Logger.log("Interstitial ad failed \"" + location + "\" to load with error: " + error.getException());
                // The code comes from the error's code enum; the message is the exception's
                // message, or null when the error carries no exception.
                this.listener.onInterstitialFailedToLoad(error.getCode().getErrorCode(), (String)((error != null ? error.getException() : null) != null ? error.getException().getMessage() : null));
            } else {
                Logger.log("Interstitial ad loaded: " + location);
                this.listener.onInterstitialLoaded();
            }
        }

        @Override
        public final void onAdRequestedToShow(ShowEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // Only logged; the listener gets no call for a show request.
            Logger.log("Interstitial ad requested to shown " + event);
        }

        @Override
        public final void onAdShown(ShowEvent event, ShowError error) {
            Intrinsics.checkNotNullParameter(event, "event");
            String location = event.getAd().getLocation();
            if (error != null) {
                Logger.log("Interstitial ad failed \"" + location + "\" to show with error: " + error.getException());
            } else {
                this.listener.onInterstitialShown();
            }
        }

        @Override
        public final void onImpressionRecorded(ImpressionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // Impressions are forwarded unconditionally, independent of the click and show paths.
            this.listener.onAdImpression();
        }
    }
}
