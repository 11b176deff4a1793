package io.appmetrica.analytics;

/** Part of the AppMetrica stand-in (see {@link AppMetrica}): the kinds of ad the app reports. */
public enum AdType {
    NATIVE, BANNER, INTERSTITIAL, OTHER
}
