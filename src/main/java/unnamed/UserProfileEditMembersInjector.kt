/*
 * Static setters that each write one dependency into one field of the profile edit fragment, for
 * the generated component to call after it builds the fragment.
 */
package unnamed

import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserProfileEditFragment

/** Sets the profile form's fields (DaggerProfileComponent.injectUserProfileEditFragment). */
object UserProfileEditMembersInjector {

    @JvmStatic
    fun setRouter(instance: UserProfileEditFragment, router: Router) {
        instance.router = router
    }

    /** The account: the form loads and sends the profile through its profile side. */
    @JvmStatic
    fun setAuthFacade(instance: UserProfileEditFragment, account: AccountFacade) {
        // The AccountFacade goes into a field named profileFacade, so the setter's name and the
        // field's name differ.
        instance.profileFacade = account
    }

    @JvmStatic
    fun setBottomNavigationController(instance: UserProfileEditFragment, controller: BottomNavigationController2) {
        instance.bottomNavigationController = controller
    }
}
