package unnamed

import ru.fenroria.news.lib.weather.presentation.ui.fragment.CityListFragment
import ru.fenroria.news.lib.weather.presentation.ui.fragment.WeatherPagerFragment

/**
 * The weather graph as the weather screens, widgets and workers ask the app component for it:
 * field injection of the screens, and the weather realm for the storage settings.
 */
interface WeatherComponent {
    fun inject(fragment: WeatherPagerFragment)

    fun inject(fragment: CityListFragment)

    fun weatherStorageDatabase(): WeatherStorageDatabase

    /** A weather widget's settings and weather (the widget providers and the update worker). */
    fun widgetUpdateUseCase(): WidgetUpdateUseCase

    /** Saving a widget's settings (the widget's settings screen). */
    fun widgetPreferencesUseCase(): WidgetPreferencesUseCase

    /** The news widgets' news and settings (their providers, workers and settings screen). */
    fun newsWidgetsInteractor(): NewsWidgetsInteractor

    /** A placed widget's settings (the delete worker). */
    fun widgetSettingsUseCase(): WidgetSettingsUseCase
}
