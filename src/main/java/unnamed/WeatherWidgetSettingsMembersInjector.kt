/*
 * Static setters that place a router and a widget storage interactor into the widget settings
 * fragment's fields.
 */
package unnamed

import ru.fenroria.news.lib.profile.presentation.ui.fragment.WeatherWidgetSettingsFragment

/** Sets the injected members of WeatherWidgetSettingsFragment (the profile component calls it). */
object WeatherWidgetSettingsMembersInjector {

    /**
     * JvmStatic lets Java callers reach it on the object without INSTANCE.
     */
    @JvmStatic
    fun setRouter(instance: WeatherWidgetSettingsFragment, router: Router) {
        instance.router = router
    }

    @JvmStatic
    fun setWidgetDataInteractor(instance: WeatherWidgetSettingsFragment, interactor: WidgetStorageUseCase) {
        instance.getWidgetDataInteractor = interactor
    }
}
