/*
 * Maps each tab type to a keyed Cicerone FragmentScreen whose lambda creates the tab's first
 * fragment.
 */
package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The root screen of each bottom-bar tab: the one place the tab parts join their first screen
 * (digest: news; weather; currency: exchange; video: news-media; profile). A tab whose screen
 * has not joined yet shows an empty container.
 */
object TabRootScreens {

    /**
     * The when is exhaustive, so every new TabType needs a branch here. The screen keys are not
     * the containerTag values: Digest uses "digest" rather than "news", and Profile uses
     * "profile_settings" rather than "profile".
     */
    fun rootScreen(type: TabType): FragmentScreen? = when (type) {
        TabType.Digest -> Screens.screen("digest") { ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment.newInstance() }
        TabType.Wheather -> Screens.screen("weather") { ru.fenroria.news.lib.weather.presentation.ui.fragment.WeatherPagerFragment.newInstance() }
        TabType.Video -> Screens.screen("video") { ru.fenroria.news.lib.news.presentation.ui.fragment.VideoFragment.create() }
        TabType.CurrencyExchange -> Screens.screen("exchange") { ru.fenroria.news.lib.exchange.presentation.ui.fragment.ExchangeFragment.newInstance() }
        TabType.Profile -> Screens.screen("profile_settings") { ProfileSettingsFragment.create() }
    }
}
