/*
 * Static setters that the generated component calls to fill UserAnswersFragment's fields; each
 * copies its argument into a fragment field, sometimes under a different name. setSettingsFacade
 * fills two fields from one store, and setNotificationsFacade leaves the fragment untouched.
 */
package unnamed

import ru.fenroria.news.lib.profile.presentation.ui.fragment.answers.UserAnswersFragment

/** Sets the answers tab's fields (DaggerProfileComponent.injectUserAnswersFragment). */
object UserAnswersMembersInjector {

    @JvmStatic
    fun setAuthFacade(instance: UserAnswersFragment, authFacade: AuthFacade) {
        instance.authFacade = authFacade
    }

    /** The store, and the answers' votes made from it. */
    @JvmStatic
    fun setSettingsFacade(instance: UserAnswersFragment, store: ProfileStore) {
        instance.profileStore = store
        instance.commentsLogic = store.answersLogic()
    }

    @JvmStatic
    fun setAnalytics(instance: UserAnswersFragment, analytics: AnalyticsTracker) {
        instance.analyticsTracker = analytics
    }

    /**
     * This PreferencesFacade goes into preferencesFacade, while setUserPreferences fills the
     * separate preferences field; the two setters are independent.
     */
    @JvmStatic
    fun setPreferencesFacade(instance: UserAnswersFragment, preferencesFacade: PreferencesFacade) {
        instance.preferencesFacade = preferencesFacade
    }

    /** The tab shows no notifications count. */
    @JvmStatic
    fun setNotificationsFacade(instance: UserAnswersFragment, facade: NotificationsFacade) {}

    @JvmStatic
    fun setUserPreferences(instance: UserAnswersFragment, preferences: PreferencesFacade) {
        instance.preferences = preferences
    }

    @JvmStatic
    fun setProfileFacade(instance: UserAnswersFragment, profileFacade: ProfileFacade) {
        instance.profileRouter = profileFacade
    }
}
