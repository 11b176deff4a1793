/*
 * Adapts the ads SDK's interstitial lifecycle to one Chartboost interstitial. loadInterstitial
 * checks the credentials, creates a ChartboostInterstitialAd from the factory and loads it with an
 * InterstitialAdListener that forwards events to the SDK's listener. isLoaded and showInterstitial
 * both consult the held ad. After onInvalidate destroys and forgets it, isLoaded reports false and
 * showInterstitial does nothing.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;
import androidx.annotation.Nullable;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;
import java.util.Map;

/**
 * The interstitial entry of the adapter, found by the ads SDK by class name (settings as for
 * ChartboostBannerAdapter, without the size).
 */
public final class ChartboostInterstitialAdapter extends MediatedInterstitialAdapter {
    private final AdapterInfoProvider adapterInfoProvider = new AdapterInfoProvider(new ChartboostVersionProvider());
    private final InterstitialFactory interstitialFactory = ChartboostFactories.getInterstitialFactory();
    private final MediatedErrorFactory errorFactory = new MediatedErrorFactory();
    /**
     * Null before the first load and after onInvalidate. Otherwise it is the ad of the most recent
     * loadInterstitial.
     */
    @Nullable private ChartboostInterstitialAd interstitialAd;

    @Override
    public void loadInterstitial(Context context, MediatedInterstitialAdapterListener listener,
            Map<String, Object> localExtras, Map<String, String> serverExtras) {
        try {
            AdExtras extras = new AdExtras(localExtras, serverExtras);
            AppCredentials credentials = extras.getAppCredentials();
            if (credentials == null) {
                listener.onInterstitialFailedToLoad(
                        MediatedErrorFactory.createInvalidRequestError("Invalid ad request parameters"));
                return;
            }
            ChartboostInterstitialAd ad = interstitialFactory.createInterstitialAd(context);
            // Kept before load so that onInvalidate can release the ad even when load throws.
            interstitialAd = ad;
            ad.load(credentials.getAppId(), credentials.getAppSignature(), LocationResolver.resolveLocation(credentials),
                    extras.getUserConsent(), extras.getAgeRestrictedUser(),
                    new InterstitialAdListener(listener, errorFactory));
        } catch (Throwable t) {
            listener.onInterstitialFailedToLoad(MediatedErrorFactory.createUnknownError(t.getMessage()));
        }
    }

    @Override
    public boolean isLoaded() {
        ChartboostInterstitialAd ad = interstitialAd;
        // True only when an ad object exists and it reports a cached ad. No held ad gives false
        // rather than an exception.
        return ad != null && ad.isReady();
    }

    @Override
    public void showInterstitial() {
        ChartboostInterstitialAd ad = interstitialAd;
        if (ad != null) {
            // With no ad held the call is ignored, and no failure callback is sent from here.
            ad.show();
        }
    }

    @Override
    public void onInvalidate() {
        // The local copy makes the check and destroy use one object. Clearing the field afterwards
        // makes later isLoaded calls return false.
        ChartboostInterstitialAd ad = interstitialAd;
        if (ad != null) {
            ad.destroy();
        }
        interstitialAd = null;
    }

    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.getAdapterInfo();
    }
}
