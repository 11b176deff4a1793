/*
 * Assigns each dependency of the settings fragment to its field through one static setter per
 * dependency. The setters are independent of one another, so the component may call them in any
 * order. Setting the preferences also builds the theme controller from those same preferences.
 */
package unnamed

/** Sets the injected members of ProfileSettingsFragment (the profile component calls it). */
object ProfileSettingsMembersInjector {

    /** The settings, and the theme controller that keeps its choice in them. */
    @JvmStatic
    fun setUserPreferencesStorage(instance: ProfileSettingsFragment, preferences: PreferencesFacade) {
        instance.userPreferencesStorage = preferences
        // A new controller is made on every call, so setting the preferences again replaces the
        // controller as well.
        instance.appThemeController = AppThemeController(preferences)
    }

    @JvmStatic
    fun setRouter(instance: ProfileSettingsFragment, router: Router) {
        instance.router = router
    }

    @JvmStatic
    fun setEventBus(instance: ProfileSettingsFragment, eventBus: EventBus) {
        instance.eventBus = eventBus
    }

    @JvmStatic
    fun setProfileFacade(instance: ProfileSettingsFragment, profileFacade: ProfileFacade) {
        instance.profileFacade = profileFacade
    }

    /** The notifications badge of the menu counts what the notifications state reads. */
    @JvmStatic
    fun setNotificationBadge(instance: ProfileSettingsFragment, state: ObservableState) {
        // A state that already is a NotificationsFacade is used as it is. Any other state is
        // wrapped so that the badge reads its count as an Observable.
        instance.notificationsFacade = state as? NotificationsFacade
            ?: NotificationsFacade { state.count.toObservable() }
    }

    /** The screen takes the app's push service itself (CoreApp.pushManager()) when it is created. */
    @JvmStatic
    fun setPushManager(instance: ProfileSettingsFragment, pushManager: PushManager) {
    }

    @JvmStatic
    fun setSessionTracker(instance: ProfileSettingsFragment, sessionTracker: SessionTracker) {
        instance.sessionTracker = sessionTracker
    }
}
