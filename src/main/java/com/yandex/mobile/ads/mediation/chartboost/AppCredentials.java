/*
 * Immutable holder for the app id, the app signature and an optional location, compared by value
 * over all three fields. A null location counts as a value of its own, so two instances with null
 * locations and equal id and signature are equal and hash alike; LocationResolver turns that null
 * into "Default".
 */
package com.yandex.mobile.ads.mediation.chartboost;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AppCredentials {

    private final String appId;
    private final String appSignature;
    private final String location;

    /**
     * Only the id and the signature are checked for null; the location may be omitted.
     */
    public AppCredentials(String appId, String appSignature, @Nullable String location) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appSignature, "appSignature");
        this.appId = appId;
        this.appSignature = appSignature;
        this.location = location;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppSignature() {
        return this.appSignature;
    }

    @Nullable
    public String getLocation() {
        return this.location;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        // The instanceof test also rejects null, so equals(null) returns false before any cast.
        if (!(obj instanceof AppCredentials)) {
            return false;
        }

        AppCredentials that = (AppCredentials) obj;
        if (Intrinsics.areEqual(this.appId, that.appId)
                && Intrinsics.areEqual(this.appSignature, that.appSignature)
                && Intrinsics.areEqual(this.location, that.location)
        ) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // With field hashes a, s and l the result is (a*31 + s)*31 + l, wrapping on int overflow,
        // where l is 0 for a null location.
        int hash = this.appId.hashCode() * 31;
        hash = (hash + this.appSignature.hashCode()) * 31;
        String _location = this.location;
        return (hash + (_location == null ? 0 : _location.hashCode()));
    }

    public String toString() {
        return "ChartboostIdentifiers(appId=" + this.appId + ", appSignature=" + this.appSignature + ", location=" + this.location + ")";
    }
}
