/*
 * Overloads of inject are chosen by the argument's static type, so each screen class needs its own
 * overload. The accessors return ready-made objects for callers that are not filled through field
 * injection. All of them come from one component instance, so whatever that component scopes is
 * shared by every caller.
 */
package unnamed

import ru.fenroria.news.lib.weather.presentation.appwidget.activity.NewsConfigureActivity
import ru.fenroria.news.lib.weather.presentation.appwidget.fragment.NewsConfigureWidgetFragment
import ru.fenroria.news.lib.weather.presentation.ui.activity.ConfigureActivity
import ru.fenroria.news.lib.weather.presentation.ui.fragment.CityListFragment
import ru.fenroria.news.lib.weather.presentation.ui.fragment.ConfigureWidgetFragment
import ru.fenroria.news.lib.weather.presentation.ui.fragment.WeatherPagerFragment

/**
 * The weather graph as the weather screens, widgets and workers ask the app component for it:
 * field injection of the screens, and the weather realm for the storage settings.
 */
interface WeatherComponent {
    /**
     * Fills this screen's injected fields; it has to run before the screen reads them.
     */
    fun inject(fragment: WeatherPagerFragment)

    fun inject(fragment: CityListFragment)

    fun inject(activity: ConfigureActivity)

    fun inject(fragment: ConfigureWidgetFragment)

    fun inject(activity: NewsConfigureActivity)

    fun inject(fragment: NewsConfigureWidgetFragment)

    /**
     * Hands out the weather database directly, for callers outside field injection.
     */
    fun weatherStorageDatabase(): WeatherStorageDatabase

    /** A weather widget's settings and weather (the widget providers and the update worker). */
    fun widgetUpdateUseCase(): WidgetUpdateUseCase

    /** Saving a widget's settings (the widget's settings screen). */
    fun widgetPreferencesUseCase(): WidgetPreferencesUseCase

    /** The news widgets' news and settings (their providers, workers and settings screen). */
    fun newsWidgetsInteractor(): NewsWidgetsInteractor

    /** The placed weather widgets with their settings and stored weather (the widget settings list). */
    fun widgetStorageUseCase(): WidgetStorageUseCase

    /** A placed widget's settings (the delete worker). */
    fun widgetSettingsUseCase(): WidgetSettingsUseCase
}
