/*
 * The logging entry point for the adapters; log rejects a null message and otherwise has no
 * effect.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import kotlin.jvm.internal.Intrinsics;

public final class Logger {
    // Messages are not written anywhere.
    public static void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
