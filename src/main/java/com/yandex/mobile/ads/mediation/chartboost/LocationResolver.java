/*
 * Returns the location stored in the credentials, or the literal "Default" when none was given, so
 * the result is never null.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.internal.Intrinsics;

public final class LocationResolver {

    public static String resolveLocation(AppCredentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, "chartboostIdentifiers");
        String result;
        String _location = credentials.getLocation();
        if (_location != null) {
            result = _location;
        } else {
            result = "Default";
        }
        return result;
    }
}
