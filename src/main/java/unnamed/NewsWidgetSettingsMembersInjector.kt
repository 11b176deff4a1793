/*
 * Each static setter writes one field of the fragment, so they must all run before the fragment
 * reads those fields.
 */
package unnamed

import ru.fenroria.news.lib.profile.presentation.ui.fragment.NewsWidgetSettingsFragment

/** Sets the injected members of NewsWidgetSettingsFragment (the profile component calls it). */
object NewsWidgetSettingsMembersInjector {

    @JvmStatic
    fun setRouter(instance: NewsWidgetSettingsFragment, router: Router) {
        instance.router = router
    }

    @JvmStatic
    fun setNewsWidgetsFacade(instance: NewsWidgetSettingsFragment, interactor: NewsWidgetsInteractor) {
        // The interactor is stored in the fragment's getNewsWidgetsInteractor property.
        instance.getNewsWidgetsInteractor = interactor
    }

    @JvmStatic
    fun setPreferencesFacade(instance: NewsWidgetSettingsFragment, preferencesFacade: PreferencesFacade) {
        instance.preferencesFacade = preferencesFacade
    }
}
