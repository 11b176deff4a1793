/*
 * Gets a screen's news component from its application, giving null instead of failing when either
 * cast does not match.
 */
package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

/** Finds the news component of a screen's application (null before the app component exists). */
object InjectorLocator {

    /**
     * Null when the application is not a CoreApp or its component is not a NewsComponent.
     */
    fun find(activity: Activity): NewsComponent? =
        (activity.application as? CoreApp)?.getComponent() as? NewsComponent

    fun findInjector(activity: Activity): NewsComponent? = find(activity)
}
