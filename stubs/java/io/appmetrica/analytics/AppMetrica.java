package io.appmetrica.analytics;

import android.util.Log;
import java.util.Map;

/**
 * Stand-in for AppMetrica: the served SDK reports only once the application has activated it with
 * its API key, which this build does not hold (before that each report throws), and it sends to its
 * own servers. Here a reported event is logged (tag "AppMetrica": its name and attributes) and goes
 * nowhere. Only the members the app calls.
 */
public final class AppMetrica {
    private AppMetrica() {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.i("AppMetrica", eventName + " " + attributes);
    }
}
