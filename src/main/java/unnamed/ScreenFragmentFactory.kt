/*
 * Maps a tag back to its Screen, then to a tab, and asks that tab's root screen for a fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * The first fragment of a main screen by its tag ([Screen.key]): the tab's root screen
 * ([TabRootScreens]); the afisha, which has no tab, gets an empty fragment.
 */
class ScreenFragmentFactory private constructor() {

    fun create(tag: ScreenKey): Fragment {
        // valueOf throws IllegalArgumentException for a tag that is not a Screen name.
        val tab = when (Screen.valueOf(tag)) {
            Screen.NEWS -> TabType.Digest
            Screen.WEATHER -> TabType.Wheather
            Screen.EXCHANGE -> TabType.CurrencyExchange
            Screen.PROFILE -> TabType.Profile
            Screen.VIDEO -> TabType.Video
            Screen.AFISHA -> null
        }
        // With no tab, or no root screen, a blank Fragment is returned.
        return tab?.let { TabRootScreens.rootScreen(it)?.createFragment(FragmentFactory()) } ?: Fragment()
    }

    companion object {
        val instance = ScreenFragmentFactory()
    }
}
