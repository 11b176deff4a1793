/*
 * Records consent with the SDK on every call and starts the SDK at most once per process.
 * initialize turns each non-null consent flag into a GDPR or COPPA data-use consent. The first
 * caller across all instances then claims a static flag and calls startWithAppId, unless the SDK
 * already reports being started. The start result is logged, and a failure that carries an
 * exception rethrows it from the SDK callback.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.events.StartError;
import com.chartboost.sdk.privacy.model.COPPA;
import com.chartboost.sdk.privacy.model.GDPR;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class ChartboostInitializer {
    private final MediationHelper privacyPolicyConfigurator;
    /**
     * Static and never set back to false, so only the first initialize call in the process ever
     * reaches startSdk, even if that start fails.
     */
    private static final AtomicBoolean initializing = new AtomicBoolean();

    public ChartboostInitializer(MediationHelper chartboostPrivacyPolicyConfigurator) {
        Intrinsics.checkNotNullParameter(chartboostPrivacyPolicyConfigurator, "chartboostPrivacyPolicyConfigurator");
        this.privacyPolicyConfigurator = chartboostPrivacyPolicyConfigurator;
    }

    public void initialize(
            Context context,
            String appId,
            String appSignature,
            @Nullable Boolean hasUserConsent,
            @Nullable Boolean ageRestrictedUser
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appSignature, "appSignature");

        Context cxt = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(cxt, "getApplicationContext(...)");
        // A null flag leaves that consent untouched; true maps to BEHAVIORAL and false to
        // NON_BEHAVIORAL.
        if (hasUserConsent != null) {
            GDPR.GDPR_CONSENT consent = hasUserConsent
                    ? GDPR.GDPR_CONSENT.BEHAVIORAL
                    : GDPR.GDPR_CONSENT.NON_BEHAVIORAL;
            Chartboost.addDataUseConsent(cxt, new GDPR(consent));
        }
        if (ageRestrictedUser != null) {
            Chartboost.addDataUseConsent(cxt, new COPPA(ageRestrictedUser));
        }

        // the SDK is started only once per process
        if (initializing.compareAndSet(false, true)) {
            startSdk(context, appId, appSignature);
        }
    }

    private static void startSdk(Context context, String appId, String appSignature) {
        // If the SDK is already started, no callback is registered and nothing is logged.
        if (!Chartboost.isSdkStarted()) {
            Chartboost.startWithAppId(
                    context, appId, appSignature, e -> onStartResult(appId, e)
            );
        }
    }

    private static void onStartResult(String appId, @Nullable StartError error) {
        if (error != null) {
            Logger.log("Chartboost SDK initialized failed because of error: " + error
                    + ", data: appId " + appId);
            Exception throwable = error.getException();
            if (throwable != null) {
                // sneakyThrow lets a checked exception leave the callback lambda without a throws
                // clause; the outer throw only satisfies the compiler.
                throw sneakyThrow(throwable);
            }
        } else {
            Logger.log("Chartboost SDK initialized successfully");
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original exception is thrown unchanged and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
