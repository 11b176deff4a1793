/*
 * Creates one instance of each ad-type factory when the class loads, and every getter call returns
 * that same instance, so all callers share them.
 */
package com.yandex.mobile.ads.mediation.chartboost;

public final class ChartboostFactories {

    /**
     * Built during class initialization, which the JVM runs once, so no extra locking is needed.
     */
    private static final BannerAdFactory bannerAdFactory = new BannerAdFactory();
    private static final ChartboostInterstitialFactory interstitialFactory = new ChartboostInterstitialFactory();
    private static final RewardedAdFactory rewardedAdFactory = new RewardedAdFactory();

    public static BannerAdFactory getBannerAdFactory() {
        return bannerAdFactory;
    }

    public static ChartboostInterstitialFactory getInterstitialFactory() {
        return interstitialFactory;
    }

    public static RewardedAdFactory getRewardedAdFactory() {
        return rewardedAdFactory;
    }
}
