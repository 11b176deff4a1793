/*
 * Returns an activity's weather component; requireNotNull throws IllegalArgumentException when
 * WeatherComponentProvider has none for it.
 */
package unnamed

import android.app.Activity

/** The news widgets' settings activities' name for the weather component ([WeatherComponentProvider]). */
object WidgetComponentProvider {
    fun get(activity: Activity): WeatherComponent = requireNotNull(WeatherComponentProvider.get(activity))
}
