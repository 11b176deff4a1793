/*
 * Creates a Chartboost rewarded ad bound to the given Android context.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

public interface SdkInitializerFactory {

    ChartboostRewardedAd createRewardedAd(Context context);
}
