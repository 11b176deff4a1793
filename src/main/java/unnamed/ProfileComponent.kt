/*
 * Declares the profile component's field injection into each profile-tab screen type, and three
 * objects exposed to code outside the graph. Each inject overload targets one concrete screen
 * class, so a new screen needs its own overload here to be injected.
 */
package unnamed

import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutCompanyFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutTheAppFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.NotificationsFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserCommentsFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserDetailsParentFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserProfileEditFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.WeatherWidgetSettingsFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.answers.UserAnswersFragment

/**
 * The profile module's component (DaggerProfileComponent builds it): injects the profile tab's
 * screens and hands out the tab's router, the notifications state and the storage it measures.
 */
interface ProfileComponent : FragmentInjector {
    fun inject(target: ProfileSettingsFragment)
    fun inject(target: UserDetailsParentFragment)
    fun inject(target: AboutTheAppFragment)
    fun inject(target: AboutCompanyFragment)
    fun inject(target: UserCommentsFragment)
    fun inject(target: UserAnswersFragment)
    fun inject(target: UserProfileEditFragment)
    fun inject(target: NotificationsFragment)
    fun inject(target: WeatherWidgetSettingsFragment)

    /**
     * ProfileComponentHolder casts this state to NotificationsFacade to read the badge count. The
     * object bound here must therefore implement both types.
     */
    fun getObservableState(): ObservableState
    fun getRouter(): Router
    fun getWeatherStorageDatabase(): WeatherStorageDatabase
}
