package com.yandex.mobile.ads.mediation.chartboost;

/**
 * The privacy-policy configurator each factory hands its ChartboostInitializer (one per factory,
 * made lazily). The initializer applies the user's consent and age flags itself on every load, so
 * the helper holds no state of its own.
 */
public final class MediationHelper {
}
