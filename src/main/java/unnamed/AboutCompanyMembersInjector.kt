/*
 * Static setters that store injected dependencies into AboutCompanyFragment's fields.
 */
package unnamed

import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutCompanyFragment

/** Sets the injected members of AboutCompanyFragment (the profile component calls it). */
object AboutCompanyMembersInjector {

    @JvmStatic
    fun setRouter(instance: AboutCompanyFragment, router: Router) {
        instance.router = router
    }

    /** The about screens' tracker slot carries their company data interactor. */
    @JvmStatic
    fun setAnalytics(instance: AboutCompanyFragment, analytics: AnalyticsTracker) {
        // The tracker passed in must also be a CompanyDataInteractor; otherwise the cast throws
        // ClassCastException.
        instance.getCompanyDataInteractor = analytics as CompanyDataInteractor
    }
}
