/*
 * Adapts the ads SDK's rewarded lifecycle to one Chartboost rewarded ad, in the same shape as the
 * interstitial adapter. loadRewardedAd checks the credentials, obtains a ChartboostRewardedAd and
 * loads it. A RewardedAdListener relays load, display and reward events to the SDK's listener.
 * showRewardedAd and isLoaded act on the held ad until onInvalidate destroys it and drops the
 * reference.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;
import androidx.annotation.Nullable;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;
import java.util.Map;

/**
 * The rewarded entry of the adapter, found by the ads SDK by class name (settings as for
 * ChartboostBannerAdapter, without the size).
 */
public final class ChartboostRewardedAdapter extends MediatedRewardedAdapter {
    private final AdapterInfoProvider adapterInfoProvider = new AdapterInfoProvider(new ChartboostVersionProvider());
    private final SdkInitializerFactory rewardedFactory = ChartboostFactories.getRewardedAdFactory();
    private final MediatedErrorFactory errorFactory = new MediatedErrorFactory();
    /**
     * Null before any load and after onInvalidate. A new load replaces the reference.
     */
    @Nullable private ChartboostRewardedAd rewardedAd;

    @Override
    public void loadRewardedAd(Context context, MediatedRewardedAdapterListener listener,
            Map<String, Object> localExtras, Map<String, String> serverExtras) {
        try {
            AdExtras extras = new AdExtras(localExtras, serverExtras);
            AppCredentials credentials = extras.getAppCredentials();
            if (credentials == null) {
                listener.onRewardedAdFailedToLoad(
                        MediatedErrorFactory.createInvalidRequestError("Invalid ad request parameters"));
                return;
            }
            ChartboostRewardedAd ad = rewardedFactory.createRewardedAd(context);
            // Assigned before load so an ad whose load throws can still be destroyed by
            // onInvalidate.
            rewardedAd = ad;
            ad.load(credentials.getAppId(), credentials.getAppSignature(), LocationResolver.resolveLocation(credentials),
                    extras.getUserConsent(), extras.getAgeRestrictedUser(),
                    new RewardedAdListener(listener, errorFactory));
        } catch (Throwable t) {
            listener.onRewardedAdFailedToLoad(MediatedErrorFactory.createUnknownError(t.getMessage()));
        }
    }

    @Override
    public boolean isLoaded() {
        ChartboostRewardedAd ad = rewardedAd;
        // False when nothing is held. Otherwise it is the ad's own readiness, which is true only
        // with a cached ad.
        return ad != null && ad.isReady();
    }

    @Override
    public void showRewardedAd() {
        ChartboostRewardedAd ad = rewardedAd;
        if (ad != null) {
            // Without a held ad nothing happens, and the SDK's listener hears nothing from this
            // call.
            ad.show();
        }
    }

    @Override
    public void onInvalidate() {
        // Snapshot of the field so the null check and destroy see the same ad. The field is then
        // nulled so a repeat call is a no-op.
        ChartboostRewardedAd ad = rewardedAd;
        if (ad != null) {
            ad.destroy();
        }
        rewardedAd = null;
    }

    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.getAdapterInfo();
    }
}
