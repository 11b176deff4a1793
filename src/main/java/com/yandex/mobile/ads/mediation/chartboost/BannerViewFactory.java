package com.yandex.mobile.ads.mediation.chartboost;

/**
 * The type BannerAd takes for the maker of its banner views (a BannerLoader from the factory).
 * BannerAd builds the Chartboost Banner itself, so nothing is asked of it.
 */
public interface BannerViewFactory {
}
