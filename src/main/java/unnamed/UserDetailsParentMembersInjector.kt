/*
 * Two static setters each copy one dependency into a UserDetailsParentFragment field; the Router
 * goes into the field named tabRouter.
 */
package unnamed

import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserDetailsParentFragment

/** Sets the injected members of UserDetailsParentFragment (the profile component calls it). */
object UserDetailsParentMembersInjector {

    @JvmStatic
    fun setRouter(instance: UserDetailsParentFragment, router: Router) {
        instance.tabRouter = router
    }

    @JvmStatic
    fun setAnalytics(instance: UserDetailsParentFragment, analytics: AnalyticsTracker) {
        instance.analytics = analytics
    }
}
