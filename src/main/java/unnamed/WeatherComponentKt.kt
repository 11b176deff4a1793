/*
 * Casts the application to CoreApp and getTaskRunner's result to WeatherComponent.
 */
package unnamed

import android.app.Activity

import ru.fenroria.news.lib.core.CoreApp

fun Activity.getWeatherComponent(): WeatherComponent {
    return ((application) as CoreApp).getTaskRunner() as WeatherComponent
}
