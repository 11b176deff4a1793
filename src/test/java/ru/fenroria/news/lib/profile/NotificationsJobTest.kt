/*
 * Opens the notifications list from the profile tab of a full MainActivity running against
 * StubServer and checks its rows and taps. The second row's link starts an outside activity, the
 * first row opens its article on the same tab, and Back returns to the list. The second test calls
 * RealmNotificationStore directly with a notification whose state was never written. Both
 * component holders are reset before each test, so the tab builds fresh components.
 */
package ru.fenroria.news.lib.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.idle
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.NotificationsFragment
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import unnamed.AuthorizationComponentHolder
import unnamed.ProfileComponentHolder
import unnamed.ProfileSettingsFragment
import unnamed.RealmNotificationStore
import unnamed.RealmProviderImpl
import unnamed.TabType
import unnamed.UserNotification

/** The profile tab's notifications item opens the editors' notifications from the stand-in; a store link opens outside, a news one its article. */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {

    companion object {
        /** Before the app starts, so its news services are made with the stand-in's address. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Before
    fun setUp() {
        // Without these resets, components built in an earlier test would be reused by this
        // activity.
        AuthorizationComponentHolder.reset()
        ProfileComponentHolder.reset()
    }

    @Test
    fun theNotificationsItemListsTheEditorsNotifications() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Switching the bottom navigation shows the profile tab; idle() runs the pending
        // transactions before the container is looked up by tag.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_profile
        idle()
        val tab = activity.supportFragmentManager.findFragmentByTag(TabType.Profile.containerTag) as TabContainerFragment
        val settings = tab.childFragmentManager.findFragmentById(R.id.tab_container) as ProfileSettingsFragment

        // A RoboMenuItem with the notifications id goes through the settings screen's own handler,
        // as a toolbar tap would.
        settings.onOptionsItemSelected(RoboMenuItem(R.id.notifications))
        waitFor("the notifications screen") { tab.childFragmentManager.findFragmentById(R.id.tab_container) is NotificationsFragment }
        val screen = tab.childFragmentManager.findFragmentById(R.id.tab_container) as NotificationsFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.listNotification)!!
        waitFor("the three notifications") { list.adapter?.itemCount == 3 }

        // Measuring and laying out at 1080 by 2000 makes the list bind its rows; without that,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Обновите приложение: новые виджеты погоды", second.findViewById<TextView>(R.id.notificationTitle)!!.text.toString())

        // the store link opens outside the app (the store's page in the browser)
        second.performClick()
        // peekNextStartedActivity waits without consuming; nextStartedActivity then takes the
        // intent to read its data.
        waitFor("the store page") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("https://play.google.com/store/apps/details?id=ru.fenroria.news",
            shadowOf(activity).nextStartedActivity.data.toString())

        // a news notification opens its article on the tab; Back returns to the notifications
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the notification's article") {
            (tab.childFragmentManager.findFragmentById(R.id.tab_container) as? NewsDetailsFragment)?.view
                ?.findViewById<TextView>(R.id.title)?.text?.toString() == "Бюджет города на 2027 год принят в первом чтении"
        }
        // Back pops the article, and the tab's container shows the notifications screen again.
        activity.onBackPressed()
        idle()
        assertTrue(tab.childFragmentManager.findFragmentById(R.id.tab_container) is NotificationsFragment)
    }

    /** A notification whose state was never stored (its save failed) is still listed, unread. */
    @Test
    fun aNotificationWithoutStoredStateIsStillListed() {
        // A single id with nothing stored is still returned, as an unread entry with the same id.
        val listed = RealmNotificationStore(RealmProviderImpl()).getUserNotifications(listOf(UserNotification(notificationId = 987654)))
        assertEquals(listOf(987654L to false), listed.map { it.id to it.isRead })
    }
}
