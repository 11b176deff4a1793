package com.yandex.mobile.ads.mediation.chartboost;

/**
 * Given to BannerSizeSelector, which measures the screen and matches the sizes itself.
 */
public final class BannerSizeUtils {
}
