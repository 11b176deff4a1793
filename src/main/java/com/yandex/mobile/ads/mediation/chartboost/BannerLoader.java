package com.yandex.mobile.ads.mediation.chartboost;

/**
 * One per BannerAdFactory, made lazily and shared by every banner of that factory.
 */
public final class BannerLoader implements BannerViewFactory {
}
