/*
 * Reads ad settings from two maps: local extras hold typed objects, and server extras hold strings
 * that are parsed on read. The getters return null instead of throwing when a key is absent or its
 * value has the wrong type or format. getAppCredentials takes the app id and signature from their
 * own keys. When either is absent or blank, it takes them from a slash-separated composite_id, and
 * it returns credentials only when both are found.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AdExtras {
    private final Map<String, Object> localExtras;
    private final Map<String, String> serverExtras;

    public AdExtras(Map<String, ? extends Object> localExtras, Map<String, String> serverExtras) {
        Intrinsics.checkNotNullParameter(localExtras, "localExtras");
        Intrinsics.checkNotNullParameter(serverExtras, "serverExtras");
        // The map is stored by reference, not copied, so later changes to the caller's map show
        // through the getters.
        this.localExtras = (Map<String, Object>) localExtras;
        this.serverExtras = serverExtras;
    }

    public final Boolean getAgeRestrictedUser() {
        Object ageRestrictedUser = localExtras.get("age_restricted_user");
        // Only a real Boolean counts; the string "true" gives null.
        return ageRestrictedUser instanceof Boolean ? (Boolean) ageRestrictedUser : null;
    }

    public final Integer getLocalHeight() {
        try {
            // A Long or String value makes the cast throw ClassCastException, which is caught here
            // to give null.
            return (Integer) localExtras.get("height");
        } catch (Exception ignored) {
            return null;
        }
    }

    public final Integer getLocalWidth() {
        try {
            return (Integer) localExtras.get("width");
        } catch (Exception ignored) {
            return null;
        }
    }

    public final Boolean getUserConsent() {
        Object userConsent = localExtras.get("user_consent");
        return userConsent instanceof Boolean ? (Boolean) userConsent : null;
    }

    public final AppCredentials getAppCredentials() {
        Object appId = serverExtras.get("app_id");
        Object appSignature = serverExtras.get("app_signature");
        Object location = serverExtras.get("location");

        CharSequence appIdText = (CharSequence) appId;
        // A blank id or signature (empty or whitespace only) counts as missing and triggers the
        // composite_id fallback.
        boolean missing = appIdText == null || StringsKt.isBlank(appIdText);
        if (!missing) {
            CharSequence appSignatureText = (CharSequence) appSignature;
            missing = appSignatureText == null || StringsKt.isBlank(appSignatureText);
        }

        // Falls back to the "/"-separated composite_id: appId/appSignature[/location].
        if (missing) {
            String compositeId = serverExtras.get("composite_id");
            if (compositeId != null) {
                // Kotlin's split with limit 0 keeps empty pieces: "id//loc" gives ["id", "",
                // "loc"], so the signature becomes null and no credentials result.
                String[] parts = (String[]) StringsKt.split(compositeId, new String[]{"/"}, false, 0)
                        .toArray(new String[0]);
                if (parts.length >= 2) {
                    appId = parts[0];
                    if (appId == null || StringsKt.isBlank((CharSequence) appId)) {
                        appId = null;
                    }
                    appSignature = parts[1];
                    if (appSignature == null || StringsKt.isBlank((CharSequence) appSignature)) {
                        appSignature = null;
                    }
                }

                // With only two parts, the value from the separate location key is kept.
                if (parts.length >= 3) {
                    location = parts[2];
                    if (location == null || StringsKt.isBlank((CharSequence) location)) {
                        location = null;
                    }
                }
            }
        }

        String appId2 = (String) appId;
        String appSignature2 = (String) appSignature;
        String location2 = (String) location;

        // Location is optional: "id/sig" with no location key gives credentials whose location is
        // null.
        return (appId2 != null && appSignature2 != null)
                ? new AppCredentials(appId2, appSignature2, location2)
                : null;
    }

    public final Integer getServerHeight() {
        try {
            String height = serverExtras.get("height");
            // "250" gives 250, while "250px" throws NumberFormatException, which is caught to give
            // null; the width getter parses the same way.
            return height != null ? Integer.parseInt(height) : null;
        } catch (Exception ignored) {
            return null;
        }
    }

    public final Integer getServerWidth() {
        try {
            String width = serverExtras.get("width");
            return width != null ? Integer.parseInt(width) : null;
        } catch (Exception ignored) {
            return null;
        }
    }
}
