package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.Mediation;
import com.yandex.mobile.ads.common.MobileAds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the Mediation value given to every Chartboost ad object that the adapters build.
 */
public final class MediationInfoFactory {
    private final String mediationType;
    private final String libraryVersion;
    private final String adapterVersion;

    public MediationInfoFactory() {
        this(0);
    }

    // The argument is ignored; the default mediation values are used.
    public MediationInfoFactory(int defaults) {
        // Mediation type "Yandex", the Mobile Ads library version read at runtime, and a fixed
        // adapter version string.
        this("Yandex", MobileAds.getLibraryVersion(), "9.3.1.17");
    }

    public MediationInfoFactory(String mediationType, String libraryVersion, String adapterVersion) {
        Intrinsics.checkNotNullParameter(mediationType, "mediationType");
        Intrinsics.checkNotNullParameter(libraryVersion, "libraryVersion");
        Intrinsics.checkNotNullParameter(adapterVersion, "adapterVersion");
        this.mediationType = mediationType;
        this.libraryVersion = libraryVersion;
        this.adapterVersion = adapterVersion;
    }

    /**
     * Creates Chartboost-specific mediation info.
     * <p>
     * See {@link com.chartboost.sdk.Mediation} for the details.
     *
     * @return the mediation info.
     */
    public final Mediation createMediation() {
        // Returns a new Mediation on every call, built from the three strings fixed at
        // construction.
        return new Mediation(mediationType, libraryVersion, adapterVersion);
    }
}
