/*
 * Holds the application context and reads the API address and user agent from the app module.
 */
package unnamed

import android.content.Context

/**
 * What the app's HTTP API clients are built from: the application context, and the API address
 * and user agent of the app's module. CoreApp passes it to the component as its exchange module.
 */
class ExchangeDependencies(val appModule: AppModule, context: Context) {

    /**
     * Keeps the application context so that a short-lived context such as an activity is not held,
     * and falls back to the given context when that is null.
     */
    val context: Context = context.applicationContext ?: context

    /** The news API address: a setting, pointed at the stand-in server in tests and starts. */
    val apiUrl: String
        get() = appModule.apiBaseUrl

    /**
     * These getters read the module on each access, so a changed module value is seen at once.
     */
    val userAgent: String
        get() = appModule.userAgent
}
