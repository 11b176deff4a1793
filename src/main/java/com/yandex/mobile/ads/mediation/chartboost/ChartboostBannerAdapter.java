/*
 * Turns one banner request from the ads SDK into a Chartboost banner load. loadBanner parses both
 * extras maps and checks the credentials and a supported size. It then gets a BannerAd from the
 * factory, keeps it in bannerAd, and starts the load with a BannerLoadCallback that reports to the
 * SDK's listener. onInvalidate is the only place that destroys the held ad and clears the field,
 * so it releases whatever the latest load created.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;
import androidx.annotation.Nullable;
import com.chartboost.sdk.ads.Banner;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import java.util.Map;

/**
 * The banner entry of the adapter: the ads SDK finds it by class name and calls loadBanner with
 * the network's settings (server extras: app_id and app_signature, or composite_id
 * "appId/appSignature[/location]", optional location, width and height) and the app's (local
 * extras: width, height, user_consent, age_restricted_user).
 */
public final class ChartboostBannerAdapter extends MediatedBannerAdapter {
    private final AdapterInfoProvider adapterInfoProvider = new AdapterInfoProvider(new ChartboostVersionProvider());
    private final BannerSizeSelector bannerSizeSelector = new BannerSizeSelector();
    private final BannerFactory bannerFactory = ChartboostFactories.getBannerAdFactory();
    private final MediatedErrorFactory errorFactory = new MediatedErrorFactory();
    /**
     * Holds only the ad of the latest loadBanner. It is null before the first load and after
     * onInvalidate.
     */
    @Nullable private BannerAd bannerAd;

    /**
     * Missing credentials or a size that fits no Chartboost banner fail at once as an invalid
     * request; anything thrown while loading fails as an unknown error.
     */
    @Override
    public void loadBanner(Context context, MediatedBannerAdapterListener listener,
            Map<String, Object> localExtras, Map<String, String> serverExtras) {
        try {
            AdExtras extras = new AdExtras(localExtras, serverExtras);
            AppCredentials credentials = extras.getAppCredentials();
            if (credentials == null) {
                listener.onAdFailedToLoad(MediatedErrorFactory.createInvalidRequestError("Invalid ad request parameters"));
                return;
            }
            // A null size means no Chartboost banner size matches the width and height in the
            // extras, so the request ends before any ad object exists.
            Banner.BannerSize size = bannerSizeSelector.selectBannerSize(extras);
            if (size == null) {
                listener.onAdFailedToLoad(MediatedErrorFactory.createInvalidRequestError("Invalid banner size"));
                return;
            }
            BannerAd ad = bannerFactory.createBannerAd(context, size);
            // Stored before load so that onInvalidate can still destroy this ad when load throws
            // into the catch below.
            bannerAd = ad;
            // The location is resolved from the parsed credentials, and the consent and age flags
            // go with the load call itself rather than being set beforehand.
            ad.load(credentials.getAppId(), credentials.getAppSignature(), LocationResolver.resolveLocation(credentials),
                    extras.getUserConsent(), extras.getAgeRestrictedUser(), new BannerLoadCallback(listener, errorFactory));
        } catch (Throwable t) {
            // t.getMessage() may be null, for example for an exception built without a message,
            // and the error is created from it as it is.
            listener.onAdFailedToLoad(MediatedErrorFactory.createUnknownError(t.getMessage()));
        }
    }

    @Override
    public void onInvalidate() {
        // Read once into a local so the null check and destroy act on the same object. The field
        // is cleared afterwards, so a second onInvalidate does nothing.
        BannerAd ad = bannerAd;
        if (ad != null) {
            ad.destroy();
        }
        bannerAd = null;
    }

    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.getAdapterInfo();
    }
}
