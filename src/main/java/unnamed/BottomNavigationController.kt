/*
 * Connects a Material bottom navigation bar to the app's tabs. A tapped menu item becomes a tab
 * position, which goes either to the reselection listener or to the selection listener and the
 * presenter. setSelectedTab goes the other way, from a position to a menu item, using the same
 * tables, which are chosen by region and weatherFlag, so the two sets of tables must change
 * together. The controller is also the bar's item-selected listener and detaches itself while it
 * changes the selection in code. It keeps a count badge on the profile item and shows or hides the
 * bar.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import ru.fenroria.news.R
import ru.fenroria.news.navigation.presentation.presentation.BottomNavigationPresenter
import java.util.Locale

@SuppressLint("RestrictedApi")
class BottomNavigationController constructor(
    private val bottomNavigationBar: BottomNavigationView,
    private val tabsContainer: TabsContainer,
    private val onTabSelectedListener: Function1<Int, Unit>,
    private val onTabReselectedListener: Function1<Tab, Unit>,
    private val presenter: BottomNavigationPresenter,
    private val region: Int,
    private val weatherFlag: Boolean
) : NavigationBarView.OnItemSelectedListener {
    /**
     * Badge text view added to the profile item; it stays null if the setup in init fails, and
     * then setBadgeCount has no effect.
     */
    private var badgeView: TextView? = null

    init {
        // Any failure here, such as a missing profile item or a first child that is not a
        // BottomNavigationMenuView, is only printed, so the controller is still created, just
        // without a badge.
        try {
            EventBus.post(
                AnalyticsEvent(
                    EventCategory.BottomMenu,
                    ClickEventType.View
                )
            )
            val menuView: BottomNavigationMenuView =
                bottomNavigationBar.getChildAt(0) as BottomNavigationMenuView
            val itemView = menuView.findViewById<BottomNavigationItemView>(R.id.navigation_profile)!!
            // Inflated with menuView as parent only for its layout parameters (attachToRoot is
            // false), then added to the profile item view and hidden until a nonzero count
            // arrives.
            val badge: View =
                LayoutInflater.from(itemView.context).inflate(R.layout.badge, menuView, false)
            badgeView = badge.findViewById(R.id.notif_count)
            itemView.addView(badge)
            badgeView?.also {
                it.hide()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun showBottomBar() {
        bottomNavigationBar.setVisible(true)
    }

    /**
     * Each tap first posts a click analytics event and a TabSelectedEvent carrying the tab type
     * name, or "Undefined" for an unknown item, and only then maps the item to a position.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        EventBus.post(AnalyticsEvent(EventCategory.BottomMenu, ClickEventType.Click))
        EventBus.post(
            TabSelectedEvent(
                when (item.itemId) {
                    R.id.navigation_digest -> TabType.Digest
                    R.id.navigation_profile -> TabType.Profile
                    R.id.navigation_weather -> TabType.Wheather
                    R.id.navigation_currency -> TabType.CurrencyExchange
                    R.id.navigation_video -> TabType.Video
                    else -> "Undefined"
                }.toString()
            )
        )

        // Tab order differs for weather builds, for some regions and when the video tab is shown
        var pos = 0
        if ("region1077".lowercase(Locale.ROOT).contains("weather")) {
            pos = when (item.itemId) {
                R.id.navigation_weather -> 0
                R.id.navigation_digest -> 1
                R.id.navigation_currency -> 2
                R.id.navigation_profile -> 3
                else -> 0
            }
        } else if (region == 42 || region == 52 || region == 1077) {
            // Regions 42, 52 and 1077 get a shorter bar: without weatherFlag it is digest,
            // weather, profile at 0 to 2; with it, video is put at 2 and profile moves to 3. Ids
            // missing from a table give 0.
            pos = if (!weatherFlag) {
                when (item.itemId) {
                    R.id.navigation_weather -> 1
                    R.id.navigation_profile -> 2
                    R.id.navigation_digest -> 0
                    else -> 0
                }
            } else {
                when (item.itemId) {
                    R.id.navigation_weather -> 1
                    R.id.navigation_profile -> 3
                    R.id.navigation_video -> 2
                    R.id.navigation_digest -> 0
                    else -> 0
                }
            }
        } else {
            // Other regions with weatherFlag use digest, weather, video, currency, profile at 0 to
            // 4; without it currency and profile sit at 2 and 3.
            pos = if (weatherFlag) {
                when (item.itemId) {
                    R.id.navigation_weather -> 1
                    R.id.navigation_digest -> 0
                    R.id.navigation_profile -> 4
                    R.id.navigation_currency -> 3
                    R.id.navigation_video -> 2
                    else -> 0
                }
            } else {
                when (item.itemId) {
                    R.id.navigation_weather -> 1
                    R.id.navigation_digest -> 0
                    R.id.navigation_profile -> 3
                    R.id.navigation_currency -> 2
                    R.id.navigation_video -> 0
                    else -> 0
                }
            }
        }
        // Example: region 42 with weatherFlag and video tapped gives 2; if the presenter already
        // has tab 2, the reselect listener gets tabsContainer.tabAt(2) and the presenter is not
        // called. Otherwise the selection listener gets the position first, then the presenter.
        if (pos != -1 && presenter.selectedTab() == pos) {
            onTabReselectedListener.invoke(tabsContainer.tabAt(pos))
        } else {
            onTabSelectedListener.invoke(pos)
            presenter.select(pos)
        }
        // Returning true lets the bar mark the tapped item as selected.
        return true
    }

    /**
     * Inverse of the mapping in onNavigationItemSelected, using the same tables to turn a position
     * back into a menu item id; a position outside a table falls back to digest, or to weather in
     * the first table.
     */
    fun setSelectedTab(position: Int) {
        // Setting selectedItemId would otherwise call onNavigationItemSelected, posting analytics
        // again and calling the listeners and the presenter, so the listener is removed for the
        // change and restored after it.
        bottomNavigationBar.setOnItemSelectedListener(null)

        val itemID = if ("region1077".lowercase(Locale.ROOT).contains("weather")) {
            when (position) {
                0 -> R.id.navigation_weather
                1 -> R.id.navigation_digest
                2 -> R.id.navigation_currency
                3 -> R.id.navigation_profile
                else -> R.id.navigation_weather
            }
        } else if (region == 42 || region == 52 || region == 1077) {
            if (!weatherFlag) {
                when (position) {
                    0 -> R.id.navigation_digest
                    1 -> R.id.navigation_weather
                    2 -> R.id.navigation_profile
                    else -> R.id.navigation_digest
                }
            } else {
                when (position) {
                    0 -> R.id.navigation_digest
                    1 -> R.id.navigation_weather
                    2 -> R.id.navigation_video
                    3 -> R.id.navigation_profile
                    else -> R.id.navigation_digest
                }
            }
        } else {
            if (weatherFlag) {
                when (position) {
                    0 -> R.id.navigation_digest
                    1 -> R.id.navigation_weather
                    2 -> R.id.navigation_video
                    3 -> R.id.navigation_currency
                    4 -> R.id.navigation_profile
                    else -> R.id.navigation_digest
                }
            } else {
                when (position) {
                    0 -> R.id.navigation_digest
                    1 -> R.id.navigation_weather
                    2 -> R.id.navigation_currency
                    3 -> R.id.navigation_profile
                    else -> R.id.navigation_digest
                }
            }
        }
        bottomNavigationBar.selectedItemId = itemID

        bottomNavigationBar.setOnItemSelectedListener(this@BottomNavigationController)
    }

    /**
     * Zero hides the badge; any other count, negative included, is shown padded with a space on
     * each side, so 5 becomes " 5 ". Errors are only printed.
     */
    fun setBadgeCount(count: Int) {
        try {
            if (count == 0) {
                badgeView?.also {
                    it.hide()
                }
            } else {
                badgeView?.text = " $count "
                badgeView?.also {
                    it.show()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Showing is posted to the main looper 100 ms later, while hiding happens at once, so a hide
     * issued within that delay is followed by the delayed show.
     */
    fun setBarVisible(visible: Boolean) {
        if (visible)
            Handler(Looper.getMainLooper()).postDelayed({
                showBottomBar()
            }, 100)
        else
            bottomNavigationBar.setVisible(false)
    }
}
