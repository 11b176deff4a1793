/*
 * Sets the profile fragment's fields one setter at a time. Three setters store their argument
 * directly. setSettingsFacade stores only the store's link resolver. setAnalytics and
 * setNotificationsFacade take their argument and set nothing.
 */
package unnamed

import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentatorProfileFragment

/** Sets the profile screen's fields (DaggerProfileComponent.injectCommentatorProfileFragment). */
object CommentatorProfileMembersInjector {

    /**
     * Each setter touches a different field, so their order does not matter.
     */
    @JvmStatic
    fun setAuthFacade(instance: CommentatorProfileFragment, authFacade: AuthFacade) {
        instance.authFacade = authFacade
    }

    /** The comment links' resolver. */
    @JvmStatic
    fun setSettingsFacade(instance: CommentatorProfileFragment, store: ProfileStore) {
        // resolveLinkInteractor is read once, here; the fragment keeps that object, not the store.
        instance.resolveLinkInteractor = store.resolveLinkInteractor
    }

    /** The screen reports no events of its own. */
    @JvmStatic
    fun setAnalytics(instance: CommentatorProfileFragment, analytics: AnalyticsTracker) {}

    @JvmStatic
    fun setPreferencesFacade(instance: CommentatorProfileFragment, preferencesFacade: PreferencesFacade) {
        instance.preferencesFacade = preferencesFacade
    }

    /** The screen shows no notifications count. */
    @JvmStatic
    fun setNotificationsFacade(instance: CommentatorProfileFragment, facade: NotificationsFacade) {}

    @JvmStatic
    fun setProfileFacade(instance: CommentatorProfileFragment, profileFacade: ProfileFacade) {
        instance.profileFacade = profileFacade
    }
}
