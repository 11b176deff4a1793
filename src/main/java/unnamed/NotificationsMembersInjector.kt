/*
 * Assigns injected dependencies to a NotificationsFragment, one setter per field; the profile and
 * badge facades are accepted and dropped, since their setters have empty bodies.
 */
package unnamed

import ru.fenroria.news.lib.profile.presentation.ui.fragment.NotificationsFragment

/** Sets the notifications screen's fields (DaggerProfileComponent.injectNotificationsFragment). */
object NotificationsMembersInjector {

    /** The tab's router, and the resolver of the notifications' links (it needs nothing injected). */
    @JvmStatic
    fun setRouter(instance: NotificationsFragment, router: Router) {
        instance.router = router
        // The link resolver is created here on every call instead of arriving as a parameter.
        instance.resolveNewsLinkInteractor = ResolveNewsLinkInteractor()
    }

    @JvmStatic
    fun setContentLoader(instance: NotificationsFragment, loader: ContentLoader) {
        instance.notificationsLoader = loader
    }

    /** The screen shows no profile. */
    @JvmStatic
    fun setProfileFacade(instance: NotificationsFragment, profileFacade: ProfileFacade) {}

    /** The list clears the badge through its loader. */
    @JvmStatic
    fun setNotificationsFacade(instance: NotificationsFragment, facade: NotificationsFacade) {}
}
