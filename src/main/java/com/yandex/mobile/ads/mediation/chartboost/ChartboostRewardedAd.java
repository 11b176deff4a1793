/*
 * Wraps one Chartboost Rewarded ad for the mediation layer. load initializes the SDK with the
 * credentials and consent flags, builds a new Rewarded with a callback adapter and mediation info,
 * stores it and passes it to AdLoader.loadAd. isReady, show and getRewarded read the stored ad,
 * which is null before the first load and after destroy. The nested adapter converts Chartboost
 * callbacks, including reward grants, into listener calls.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.RewardEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ChartboostRewardedAd implements RewardedAd {
    /**
     * Replaced on every load, so only the latest ad is checked or shown.
     */
    private Rewarded rewarded;
    private final Context context;
    private final ChartboostInitializer initializer;
    private final RewardedAdFactory rewardedAdFactory;
    private final MediationInfoFactory mediationInfoFactory;
    private final AdLoader adLoader;

    /**
     * Primary constructor.
     *
     * @param context                    the context.
     * @param chartboostInitializer      the library initializer.
     * @param chartboostRewardedAdFactory    the ad factory.
     * @param chartboostMediationInfoFactory the mediation info factory.
     * @param adLoader             the ad loader.
     */
    public ChartboostRewardedAd(
            Context context,
            ChartboostInitializer chartboostInitializer,
            RewardedAdFactory chartboostRewardedAdFactory,
            MediationInfoFactory chartboostMediationInfoFactory,
            AdLoader adLoader) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chartboostInitializer, "chartboostInitializer");
        Intrinsics.checkNotNullParameter(chartboostRewardedAdFactory, "chartboostRewardedAdFactory");
        Intrinsics.checkNotNullParameter(chartboostMediationInfoFactory, "chartboostMediationInfoFactory");
        Intrinsics.checkNotNullParameter(adLoader, "chartboostAdLoader");
        this.context = context;
        this.initializer = chartboostInitializer;
        this.rewardedAdFactory = chartboostRewardedAdFactory;
        this.mediationInfoFactory = chartboostMediationInfoFactory;
        this.adLoader = adLoader;
    }

    @Override
    public final void destroy() {
        // Only clears the reference; the Chartboost ad receives no call, and isReady turns false.
        rewarded = null;
    }

    @Override
    public final boolean isReady() {
        Rewarded rewarded = this.rewarded;
        // A stored ad counts as ready only once isCached is true, so calling show right after load
        // shows nothing.
        return rewarded != null && rewarded.isCached();
    }

    /**
     * Returns the Chartboost rewarded ad if loaded.
     *
     * @return the rewarded ad.
     */
    @Override
    public final Rewarded getRewarded() {
        return rewarded;
    }

    @Override
    public final void show() {
        Rewarded rewarded = this.rewarded;
        // Logs true or false for a stored ad, or null when none is stored.
        Logger.log("is ad ready - " + (rewarded != null ? Boolean.valueOf(rewarded.isCached()) : null));
        // The field is re-read after isReady and null-checked again, so a destroy between the two
        // ends in no show call.
        if (isReady()) {
            Rewarded current = this.rewarded;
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
            RewardedAdListener listener) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appSignature, "appSignature");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(listener, "listener");

        // Runs on every load, ahead of building the ad, and passes null consent flags on
        // unchanged.
        initializer.initialize(context, appId, appSignature, userConsent, ageRestrictedUser);

        RewardedCallbackAdapter callbackAdapter = new RewardedCallbackAdapter(listener);
        Rewarded rewarded = new Rewarded(
                location, callbackAdapter, mediationInfoFactory.createMediation());
        // Set before loading starts, so the previous ad is dropped at once and isReady stays false
        // until this one is cached.
        this.rewarded = rewarded;
        // This is a bound reference to listener.onRewardedAdLoaded; the adapter's successful
        // onAdLoaded calls the same method.
        var adLoadedAction = new RewardedLoadedAction(
                listener);
        AdLoader.loadAd(rewarded, adLoadedAction);
    }

    /**
     * Translates Chartboost rewarded events into listener calls. Click, load and show errors are
     * logged with the error's text, and only the load error reaches the listener.
     */
    public static final class RewardedCallbackAdapter implements RewardedCallback {
        private final RewardedAd.RewardedEventListener listener;

        public RewardedCallbackAdapter(RewardedAdListener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
        }

        @Override
        public final void onAdClicked(ClickEvent event, ClickError error) {
            Intrinsics.checkNotNullParameter(event, "event");
            String location = event.getAd().getLocation();
            if (error != null) {
                Logger.log("Rewarded ad failed \"" + location + "\" to click with error: " + error);
            } else {
                // A successful click is reported as a click, then as leaving the application, in
                // that order.
                this.listener.onRewardedAdClicked();
                this.listener.onRewardedAdLeftApplication();
            }
        }

        @Override
        public final void onAdDismiss(DismissEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            this.listener.onRewardedAdDismissed();
        }

        @Override
        public final void onAdLoaded(CacheEvent event, CacheError error) {
            Intrinsics.checkNotNullParameter(event, "event");
            String location = event.getAd().getLocation();
            if (error != null) {
                Logger.log("Rewarded ad failed \"" + location + "\" to load with error: " + error);
                RewardedAd.RewardedEventListener rewardedEventListener = this.listener;
                int errorCode = error.getCode().getErrorCode();
                CacheError rewardedError1 = error;
                String message = null;
                // The error is known to be non-null here, so this test only checks for an attached
                // exception; without one, the message stays null.
                if ((error != null ? ((CacheError) rewardedError1).getException() : null) != null) {
                    message = ((CacheError) rewardedError1).getException().getMessage();
                }

                rewardedEventListener.onRewardedAdFailedToLoad(errorCode, message);
            } else {
                Logger.log("Rewarded ad loaded: " + location);
                this.listener.onRewardedAdLoaded();
            }
        }

        @Override
        public final void onAdRequestedToShow(ShowEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // Only logged; a show request triggers no listener call.
            Logger.log("Rewarded ad requested to shown " + event);
        }

        @Override
        public final void onAdShown(ShowEvent event, ShowError error) {
            Intrinsics.checkNotNullParameter(event, "event");
            String location = event.getAd().getLocation();
            if (error != null) {
                // Show failures are only logged, so the listener never hears about them.
                Logger.log("Rewarded ad failed \"" + location + "\" to show with error: " + error);
            } else {
                this.listener.onRewardedAdShown();
            }
        }

        @Override
        public final void onImpressionRecorded(ImpressionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            this.listener.onAdImpression();
        }

        @Override
        public final void onRewardEarned(RewardEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // Each reward event becomes one onRewarded call; the event's contents are not passed
            // on.
            this.listener.onRewarded();
        }
    }
}
