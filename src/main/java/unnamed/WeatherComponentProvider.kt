/*
 * Hands screens the weather component by delegating to WeatherComponentLocator.
 */
package unnamed

import android.app.Activity

/**
 * Finds the weather component for a screen of the weather settings (the app component seen as
 * the weather component); null when the application has none.
 */
object WeatherComponentProvider {
    /**
     * Null in the same cases as the locator: the application is not CoreApp, or its component is
     * not a WeatherComponent.
     */
    fun get(activity: Activity): WeatherComponent? = WeatherComponentLocator.findComponent(activity)

    /** The widget settings screens' name for [get]. */
    fun getComponent(activity: Activity): WeatherComponent? = get(activity)
}
