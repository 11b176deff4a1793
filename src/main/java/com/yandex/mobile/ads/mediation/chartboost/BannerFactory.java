/*
 * Creates a BannerAd for an Android context and a chosen Chartboost banner size.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.ads.Banner;

public interface BannerFactory {

    BannerAd createBannerAd(Context context, Banner.BannerSize size);
}
