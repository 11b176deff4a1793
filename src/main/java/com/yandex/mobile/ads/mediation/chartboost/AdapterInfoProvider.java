/*
 * Builds the adapter description handed to the mediation layer from a fixed adapter version, the
 * network name and the SDK version read at call time. The SDK lookup is guarded, so a call that
 * throws leaves the version null and falls through to the same replacement used for a blank
 * result.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.Chartboost;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AdapterInfoProvider {
    private final ChartboostVersionProvider chartboostVersionProvider;

    public AdapterInfoProvider(ChartboostVersionProvider chartboostVersionProvider) {
        Intrinsics.checkNotNullParameter(chartboostVersionProvider, "chartboostVersionProvider");
        this.chartboostVersionProvider = chartboostVersionProvider;
    }

    public MediatedAdapterInfo getAdapterInfo() {
        MediatedAdapterInfo.Builder builder = new MediatedAdapterInfo.Builder()
                .setAdapterVersion("9.3.1.17")
                .setNetworkName("chartboost");

        String sdkVersion = null;
        try {
            sdkVersion = Chartboost.getSDKVersion();
        } catch (Throwable e) {
            // a missing version is reported as "null" below
        }
        // Null and whitespace-only versions both become the literal text "null", so the builder
        // never receives an empty value.
        if (sdkVersion == null || StringsKt.isBlank(sdkVersion)) {
            sdkVersion = "null";
        }
        return builder.setNetworkSdkVersion(sdkVersion)
                .build();
    }
}
