/*
 * Gives each application one push manager, cached per application, and builds a new cache manager
 * on every call.
 */
package unnamed

import android.app.Application
import androidx.preference.PreferenceManager
import java.util.WeakHashMap
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.push.PushManagerImpl

/** The app's push service: one PushManagerImpl per application, over the app's settings. */
fun CoreApp.pushManager(): PushManager = CoreAppServices.pushManager(this)

/** The app's caches (images, files) that the settings screen clears. */
fun CoreApp.cacheManager(): CacheManager = CacheManager(this)

internal object CoreAppServices {
    // Weak keys let an application's entry be dropped once the application itself is no longer
    // reachable.
    private val pushManagers = WeakHashMap<Application, PushManager>()

    // Synchronized on this object, so two threads asking at the same time still create only one
    // manager per application.
    @Synchronized
    fun pushManager(app: CoreApp): PushManager = pushManagers.getOrPut(app) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val preferences = app.preferences
        // The push storage receives both the default shared preferences and the app's own
        // preferences.
        PushManagerImpl(preferences, PushStorage(prefs, preferences))
    }
}
