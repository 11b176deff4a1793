/*
 * Static setters that store injected dependencies into AboutTheAppFragment's fields.
 */
package unnamed

import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutTheAppFragment

/** Sets the injected members of AboutTheAppFragment (the profile component calls it). */
object AboutTheAppMembersInjector {

    @JvmStatic
    fun setRouter(instance: AboutTheAppFragment, router: Router) {
        instance.router = router
    }

    @JvmStatic
    fun setPreferencesFacade(instance: AboutTheAppFragment, preferencesFacade: PreferencesFacade) {
        // The preferences facade is stored in the fragment's userPreferencesStorage field.
        instance.userPreferencesStorage = preferencesFacade
    }

    /** The about screens' tracker slot carries their company data interactor. */
    @JvmStatic
    fun setAnalytics(instance: AboutTheAppFragment, analytics: AnalyticsTracker) {
        // The cast throws ClassCastException unless the tracker is also a CompanyDataInteractor.
        instance.getCompanyDataInteractor = analytics as CompanyDataInteractor
    }
}
