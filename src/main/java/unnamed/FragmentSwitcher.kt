/*
 * Keeps five screen fragments (weather, news, profile, exchange and video) attached to
 * R.id.container, and switches screens by showing one and hiding the other four in a single
 * transaction. initFragments must run before any show call, because every show method dereferences
 * all five fields with !! and throws if any is still null. Fragments are first looked up by the
 * screen type's toString tag, so instances restored by the FragmentManager are reused. Only
 * missing ones are created by ScreenFragmentFactory and added hidden. notifyScreen asks the
 * matching fragment to refresh itself, but only when it implements ScreenRefreshable.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.fenroria.news.R
import unnamed.Screen as ScreenType

class FragmentSwitcher(fm: FragmentManager) {

    private val fragmentManager: FragmentManager = fm

    private var weatherFragment: Fragment? = null
    private var newsFragment: Fragment? = null
    private var profileFragment: Fragment? = null
    private var exchangeFragment: Fragment? = null
    private var videoFragment: Fragment? = null

    /**
     * Showing and hiding in one committed transaction means the visible screen changes in one
     * step. commit() is asynchronous, so the change is applied later on the main thread.
     */
    private fun showNewsFragment() {
        fragmentManager
            .beginTransaction()
            .show(newsFragment!!)
            .hide(profileFragment!!)
            .hide(weatherFragment!!)
            .hide(exchangeFragment!!)
            .hide(videoFragment!!)
            .commit()
    }

    private fun showProfileFragment() {
        fragmentManager
            .beginTransaction()
            .hide(newsFragment!!)
            .show(profileFragment!!)
            .hide(weatherFragment!!)
            .hide(exchangeFragment!!)
            .hide(videoFragment!!)
            .commit()
    }

    private fun showWeatherFragment() {
        fragmentManager
            .beginTransaction()
            .hide(newsFragment!!)
            .hide(profileFragment!!)
            .hide(exchangeFragment!!)
            .hide(videoFragment!!)
            .show(weatherFragment!!)
            .commit()
    }

    private fun showAfishaFragment() {

    }

    private fun showExchangeFragment() {
        fragmentManager
            .beginTransaction()
            .hide(newsFragment!!)
            .hide(profileFragment!!)
            .hide(weatherFragment!!)
            .hide(videoFragment!!)
            .show(exchangeFragment!!)
            .commit()
    }

    private fun showVideoFragment() {
        fragmentManager
            .beginTransaction()
            .hide(newsFragment!!)
            .hide(profileFragment!!)
            .hide(weatherFragment!!)
            .hide(exchangeFragment!!)
            .show(videoFragment!!)
            .commit()
    }

    /**
     * Инициализация фрагментов экранов
     */
    fun initFragments() {
        // One tag variable is reused for each screen in turn, and the same value serves both as
        // the lookup key and as the tag under which a new fragment is added.
        var tag: String
        tag = ScreenType.WEATHER.toString()
        weatherFragment = fragmentManager.findFragmentByTag(tag)
        if (weatherFragment == null) {
            weatherFragment = ScreenFragmentFactory.instance.create(tag)
            // The fragment is added and hidden in the same transaction, so nothing appears in the
            // container until a show method runs.
            fragmentManager.beginTransaction().add(R.id.container, weatherFragment!!, tag).hide(weatherFragment!!).commit()
        }
        tag = ScreenType.NEWS.toString()
        newsFragment = fragmentManager.findFragmentByTag(tag)
        if (newsFragment == null) {
            newsFragment = ScreenFragmentFactory.instance.create(tag)
            fragmentManager.beginTransaction().add(R.id.container, newsFragment!!, tag).hide(newsFragment!!).commit()
        }
        tag = ScreenType.PROFILE.toString()
        profileFragment = fragmentManager.findFragmentByTag(tag)
        if (profileFragment == null) {
            profileFragment = ScreenFragmentFactory.instance.create(tag)
            fragmentManager.beginTransaction().add(R.id.container, profileFragment!!, tag).hide(profileFragment!!).commit()
        }
        tag = ScreenType.EXCHANGE.toString()
        exchangeFragment = fragmentManager.findFragmentByTag(tag)
        if (exchangeFragment == null) {
            exchangeFragment = ScreenFragmentFactory.instance.create(tag)
            fragmentManager.beginTransaction().add(R.id.container, exchangeFragment!!, tag).hide(exchangeFragment!!).commit()
        }
        tag = ScreenType.VIDEO.toString()
        videoFragment = fragmentManager.findFragmentByTag(tag)
        if (videoFragment == null) {
            videoFragment = ScreenFragmentFactory.instance.create(tag)
            fragmentManager.beginTransaction().add(R.id.container, videoFragment!!, tag).hide(videoFragment!!).commit()
        }
    }

    /**
     * A null field, or a fragment that does not implement ScreenRefreshable, is skipped silently,
     * and screen types outside these five do nothing.
     */
    fun notifyScreen(screenType: ScreenType) {
        when (screenType) {
            ScreenType.NEWS ->
                (newsFragment as? ScreenRefreshable)?.refreshScreen()
            ScreenType.WEATHER ->
                (weatherFragment as? ScreenRefreshable)?.refreshScreen()
            ScreenType.PROFILE ->
                (profileFragment as? ScreenRefreshable)?.refreshScreen()
            ScreenType.EXCHANGE ->
                (exchangeFragment as? ScreenRefreshable)?.refreshScreen()
            ScreenType.VIDEO ->
                (videoFragment as? ScreenRefreshable)?.refreshScreen()
            else -> {
                // DO NOTHING
            }
        }
    }

    /**
     * Keys are compared against each screen type's key() in turn, and a key matching no branch
     * leaves the visible fragment as it is.
     */
    fun showScreen(screenKey: ScreenKey) {
        if (screenKey == ScreenType.NEWS.key()) {
            showNewsFragment()

        } else if (screenKey == ScreenType.WEATHER.key()) {
            showWeatherFragment()

        } else if (screenKey == ScreenType.PROFILE.key()) {
            showProfileFragment()

        } else if (screenKey == ScreenType.AFISHA.key()) {
            showAfishaFragment()

        } else if (screenKey == ScreenType.EXCHANGE.key()) {
            showExchangeFragment()
        } else if (screenKey == ScreenType.VIDEO.key()) {
            showVideoFragment()
        }
    }
}
