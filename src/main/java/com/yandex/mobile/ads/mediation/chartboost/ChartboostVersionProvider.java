package com.yandex.mobile.ads.mediation.chartboost;

/**
 * Given to AdapterInfoProvider, which reads the network SDK's version from Chartboost itself (and
 * reports "null" when that fails), so the provider holds no state of its own.
 */
public final class ChartboostVersionProvider {
}
