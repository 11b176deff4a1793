package com.yandex.mobile.ads.mediation.chartboost;

/**
 * One per ChartboostInterstitialFactory, made lazily and shared by every interstitial of that
 * factory. ChartboostInterstitialAd builds the Chartboost Interstitial itself.
 */
public final class InterstitialAdFactory {
}
