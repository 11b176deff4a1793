/*
 * Resolves the weather component from an activity through its application.
 */
package unnamed

import android.app.Activity
import ru.fenroria.news.lib.core.CoreApp

/**
 * Finds the weather component for a screen: the application's component, seen as the weather
 * graph (null in an application that has none).
 */
object WeatherComponentLocator {
    /**
     * Both are safe casts: an application that is not CoreApp, or a component that is not weather,
     * gives null.
     */
    fun findComponent(activity: Activity): WeatherComponent? =
        (activity.application as? CoreApp)?.appComponent() as? WeatherComponent

    fun from(activity: Activity): WeatherComponent? = findComponent(activity)
}
