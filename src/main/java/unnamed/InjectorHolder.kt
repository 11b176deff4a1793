/*
 * Builds the exchange injector lazily with double-checked locking: the volatile field is read
 * without a lock, and only the first caller that finds it null builds one inside synchronized.
 */
package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

/**
 * Finds the currency screens' injector for an activity of the app. One injector (and so one
 * offers state, filter and repository) serves the whole process; it is made on first use from
 * the app's component and ExchangeModule.
 */
object InjectorHolder {

    @Volatile
    private var injector: ExchangeInjector? = null

    operator fun get(activity: Activity): ExchangeInjector? {
        // An activity whose application is not a CoreApp gets null rather than an exception.
        val app = activity.application as? CoreApp ?: return null
        return of(app)
    }

    fun of(app: CoreApp): ExchangeInjector {
        return injector ?: synchronized(this) {
            injector ?: ExchangeInjector(app).also { injector = it }
        }
    }

    /** Forgets the injector, so the next screen builds a new one (tests start each case afresh). */
    fun reset() {
        // After reset, the next get or of builds a new injector.
        injector = null
    }
}
