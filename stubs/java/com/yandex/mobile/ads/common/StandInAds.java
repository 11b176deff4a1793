// Part of the Yandex Mobile Ads stand-in (not served here; not a class of the real SDK): it loads
// no ads from anywhere. It decides from the ad unit id the app asks for whether an ad is had, and
// hands the answer over on the main thread, as an SDK's callbacks arrive.
package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;
import java.util.Locale;
import java.util.regex.Pattern;

public final class StandInAds {
    public static final int INTERNAL_ERROR = 1;
    public static final int INVALID_REQUEST = 2;
    public static final int NO_FILL = 4;

    /** The SDK's id form "R-M-<publisher>-<block>", and its "demo-..." test units. */
    private static final Pattern UNIT_ID = Pattern.compile("R-M-\\d+-\\d+|demo-[a-z0-9-]+");

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    /** Null when an ad is had for this unit id; otherwise why not. */
    public static AdRequestError check(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new AdRequestError(INVALID_REQUEST, "Ad unit id is empty");
        }
        if (!UNIT_ID.matcher(adUnitId).matches()) {
            return new AdRequestError(NO_FILL, "No ad for ad unit " + adUnitId);
        }
        return null;
    }

    public static void post(Runnable action) {
        MAIN.post(action);
    }

    /** Impression data with the fields the app's AdImpressionData reads. */
    public static ImpressionData impression(final String adUnitId, final String adType) {
        // Revenue here is always zero, while the SDK's impression data reports what the shown ad
        // earned.
        return () -> String.format(Locale.US,
                "{\"currency\":\"RUB\",\"revenueUSD\":\"0\",\"revenue\":\"0\",\"precision\":\"estimated\","
                        + "\"blockId\":\"%1$s\",\"adType\":\"%2$s\",\"ad_unit_id\":\"%1$s\","
                        + "\"network\":{\"name\":\"standin\",\"adapter\":\"standin\",\"ad_unit_id\":\"%1$s\"}}",
                adUnitId, adType);
    }
}
