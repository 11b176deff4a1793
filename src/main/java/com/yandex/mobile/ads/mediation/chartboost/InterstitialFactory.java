/*
 * Creates a Chartboost interstitial ad bound to the given Android context.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

public interface InterstitialFactory {

    ChartboostInterstitialAd createInterstitialAd(Context context);
}
