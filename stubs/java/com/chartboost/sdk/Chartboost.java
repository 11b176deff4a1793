// Stand-in of the Chartboost SDK (not served here): loads no ads from anywhere. It starts for any non-blank app id and signature
// (it checks them with no server) and keeps the privacy settings it is given.
package com.chartboost.sdk;

import android.content.Context;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.chartboost.sdk.privacy.model.DataUseConsent;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Chartboost {
    private static volatile boolean started;
    private static final Map<String, DataUseConsent> consents = Collections.synchronizedMap(new LinkedHashMap<>());

    private Chartboost() {
    }

    public static String getSDKVersion() {
        return "0.0.0-standin";
    }

    public static boolean isSdkStarted() {
        return started;
    }

    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback callback) {
        if (appId == null || appId.trim().isEmpty() || appSignature == null || appSignature.trim().isEmpty()) {
            callback.onStartCompleted(new StartError(StartError.Code.INVALID_CREDENTIALS, null));
            return;
        }
        started = true;
        // Here the callback runs before this method returns, on the caller's thread; the real SDK
        // reports completion later, once its initialisation finishes.
        callback.onStartCompleted(null);
    }

    /** A later setting of the same standard replaces the earlier one. */
    public static void addDataUseConsent(Context context, DataUseConsent consent) {
        consents.put(consent.getPrivacyStandard(), consent);
    }

    public static DataUseConsent getDataUseConsent(Context context, String privacyStandard) {
        return consents.get(privacyStandard);
    }
}
