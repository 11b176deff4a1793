/*
 * Wraps each profile settings screen in a Cicerone Forward command, which pushes the screen onto
 * the current chain. The first four build their fragments in code through Screens.screen. The last
 * three go through Screens.named with a class-name string, so those fragments are named only in
 * text.
 */
package unnamed

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutCompanyFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutTheAppFragment
import ru.fenroria.news.lib.support.presentation.ui.SendNewsFragment
import ru.fenroria.news.lib.support.presentation.ui.SupportFragment

/** The profile tab's settings rows as navigation commands (each opens its screen on the tab). */
object NavigationCommands {

    /**
     * Joined to a simple class name below; moving or renaming those fragments means changing these
     * strings, because the compiler does not check them.
     */
    private const val PROFILE = "ru.fenroria.news.lib.profile.presentation.ui.fragment."

    @JvmStatic
    fun about(): Command = Forward(Screens.screen("about") { AboutTheAppFragment.newInstance() })

    @JvmStatic
    fun aboutCompany(): Command = Forward(Screens.screen("about_company") { AboutCompanyFragment.create() })

    @JvmStatic
    fun feedback(): Command = Forward(Screens.screen("support") { SupportFragment.newInstance() })

    @JvmStatic
    fun sendNews(): Command = Forward(Screens.screen("send_news") { SendNewsFragment.newInstance(null, null, null) })

    /**
     * The key notifications and the class name both go to Screens.named, which resolves the
     * screen.
     */
    @JvmStatic
    fun notifications(): Command = Forward(Screens.named("notifications", PROFILE + "NotificationsFragment"))

    /** The weather widgets' settings. */
    @JvmStatic
    fun weather(): Command = Forward(Screens.named("weather_widgets", PROFILE + "WeatherWidgetSettingsFragment"))

    /** The news widgets' settings. */
    @JvmStatic
    fun news(): Command = Forward(Screens.named("news_widgets", PROFILE + "NewsWidgetSettingsFragment"))
}
