/*
 * Builds MediatedAdRequestError values with a numeric error type and a message. Cache errors map
 * by SDK error code, invalid requests always use type 2, and unknown errors use type 1. Every path
 * except the invalid-request one swaps a null message for "Unknown reason".
 */
package com.yandex.mobile.ads.mediation.chartboost;

import androidx.annotation.Nullable;

import com.chartboost.sdk.events.CacheError;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

import kotlin.jvm.internal.Intrinsics;

public final class MediatedErrorFactory {

    public static MediatedAdRequestError fromCacheError(int code, @Nullable String messageDetail) {
        int errorType;
        String message;
        // Codes are compared with the SDK's own enum values rather than with fixed numbers;
        // INTERNAL and any unmatched code share type 1.
        if (code == CacheError.Code.INTERNAL.getErrorCode()) {
            errorType = 1;
            message = messageDetail != null ? messageDetail : "Unknown reason";
        } else if (code == CacheError.Code.INTERNET_UNAVAILABLE.getErrorCode()) {
            errorType = 3;
            message = messageDetail != null ? messageDetail : "Unknown reason";
        } else if (code == CacheError.Code.NETWORK_FAILURE.getErrorCode()) {
            errorType = 3;
            message = messageDetail != null ? messageDetail : "Unknown reason";
        } else if (code == CacheError.Code.NO_AD_FOUND.getErrorCode()) {
            errorType = 4;
            message = messageDetail != null ? messageDetail : "Unknown reason";
        } else if (code == CacheError.Code.ASSET_DOWNLOAD_FAILURE.getErrorCode()) {
            errorType = 3;
            message = messageDetail != null ? messageDetail : "Unknown reason";
        } else {
            errorType = 1;
            message = messageDetail != null ? messageDetail : "Unknown reason";
        }
        return new MediatedAdRequestError(errorType, message);
    }

    public static MediatedAdRequestError createInvalidRequestError(String errorMessage) {
        // The message must be non-null here, because no fallback text is applied.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        return new MediatedAdRequestError(
                2, errorMessage
        );
    }

    public static MediatedAdRequestError createUnknownError(@Nullable String message) {
        return new MediatedAdRequestError(
                1, message != null ? message : "Unknown reason"
        );
    }
}
