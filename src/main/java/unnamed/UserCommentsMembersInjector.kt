/*
 * Static setters that the profile component calls to fill UserCommentsFragment's fields. Most copy
 * their argument into a field, but setAuthFacade stores the AuthFacade in the field named
 * commentsFactory, and setSettingsFacade keeps only the loader the store gives, not the store.
 */
package unnamed

import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserCommentsFragment

/** Sets a profile's comments tab's fields (DaggerProfileComponent.injectUserCommentsFragment). */
object UserCommentsMembersInjector {

    @JvmStatic
    fun setAuthFacade(instance: UserCommentsFragment, authFacade: AuthFacade) {
        instance.commentsFactory = authFacade
    }

    /** The tab's pages of the user's comments. */
    @JvmStatic
    fun setSettingsFacade(instance: UserCommentsFragment, store: ProfileStore) {
        instance.userCommentsLoader = store.userCommentsLoader()
    }

    /** The tab reports no events of its own. */
    @JvmStatic
    fun setAnalytics(instance: UserCommentsFragment, analytics: AnalyticsTracker) {}

    @JvmStatic
    fun setPreferencesFacade(instance: UserCommentsFragment, preferencesFacade: PreferencesFacade) {
        instance.preferencesFacade = preferencesFacade
    }

    @JvmStatic
    fun setProfileFacade(instance: UserCommentsFragment, profileFacade: ProfileFacade) {
        instance.profileFacade = profileFacade
    }
}
