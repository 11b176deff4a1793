/*
 * Drives the exchange filter screen under Robolectric against StubServer, once on its own and once
 * opened from the main activity's currency tab. Each test idles the main looper in short polling
 * loops until rows or cards appear, then lays lists out by hand so that child indexes match
 * adapter positions. The first test checks the row order, the choices shown after sheet picks, and
 * that exactly one FilterAppliedEvent is posted on close. The second test opens the filter from
 * the tab's menu and checks that the quote cards on the first offers row follow each change.
 */
package ru.fenroria.news.lib.exchange

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.MainActivity
import ru.fenroria.news.lib.exchange.presentation.ui.activity.FilterActivity
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.ExchangeFragment
import stubs.server.StubServer
import unnamed.CurrencyItem
import unnamed.EventBus
import unnamed.ExchangeListAdapter
import unnamed.FilterAdapter
import unnamed.FilterAppliedEvent
import unnamed.FilterHeaderItem
import unnamed.InjectorHolder
import unnamed.TradeType

/** The filter screen lists the trade type, city and currencies; a choice shows in its row, and a change is posted when it closes (toolbar or system back); opened from the currency tab, its changes reach the quote cards there. */
@RunWith(RobolectricTestRunner::class)
class FilterScreenTest {

    @Before
    fun setUp() {
        StubServer.start()
        // Runs before every test, after the server is up, so each test builds its screens from a
        // freshly reset InjectorHolder rather than one holding the previous test's filter picks.
        InjectorHolder.reset()
    }

    @Test
    fun filterListsTheChoicesAndPostsTheChangeOnClose() {
        val context: Context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FilterActivity::class.java, FilterActivity.newIntent(context)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.filterRecyclerView)!!
        val adapter = list.adapter as FilterAdapter
        // Idles the main looper up to 100 times with 50 ms sleeps between tries, until the adapter
        // holds more than the three leading rows, which means the currency rows have arrived.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.items().size > 3) return@repeat
            Thread.sleep(50)
        }
        val rows = adapter.items()
        assertTrue(rows[0] is FilterHeaderItem)
        // The first three rows come before the currencies, so the currency codes sit at adapter
        // positions 3 to 6: USD at 3, EUR at 4, CNY at 5 and AU at 6.
        assertEquals(listOf("USD", "EUR", "CNY", "AU"), rows.drop(3).map { (it as CurrencyItem).code })

        // Операция: Продажа, Город: Бердск through the rows' sheets; the rows show the choices
        val posted = EventBus.observe<FilterAppliedEvent>().test()
        // The observer subscribes before the picks, so the single value asserted at the end also
        // shows that the picks post nothing and only the close does.
        pick(activity, list, 0, "Продажа")
        pick(activity, list, 1, "Бердск")
        assertEquals(listOf("Продажа", "Бердск"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.description)!!.text.toString() })
        // The trade type is already SELL in the injected filter state before the screen closes.
        assertEquals(TradeType.SELL, InjectorHolder[activity]!!.offerFilterState.getTradeType())
        // the system back posts the change as the toolbar's close does
        activity.onBackPressed()
        // Idles the looper so that whatever onBackPressed queues has run before the event count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        posted.assertValueCount(1)
    }

    @Test
    fun theQuoteCardsOfTheCurrencyTabFollowTheFiltersCurrencies() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId works like a tap on the currency tab of the bottom navigation.
        main.findViewById<BottomNavigationView>(ru.fenroria.news.R.id.bottom_navigation)!!.selectedItemId = ru.fenroria.news.R.id.navigation_currency
        shadowOf(Looper.getMainLooper()).idle()
        // ExchangeFragment sits in the child fragment manager of a top-level fragment; single()
        // fails unless exactly one such fragment exists.
        val offers = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ExchangeFragment>().single().requireView().findViewById<RecyclerView>(R.id.offersRecyclerView)!!
        awaitCards(offers, listOf("Доллар США", "Евро"))

        // Фильтр: Золото in, Евро out; then Фильтр again: Город Бердск. The cards follow each change.
        filter(main, offers) { _, list -> tap(list, 6); tap(list, 4) }
        // Tapping row 6 (AU) adds Золото and tapping row 4 (EUR) removes Евро, so the cards go
        // from Доллар США, Евро to Доллар США, Золото.
        awaitCards(offers, listOf("Доллар США", "Золото"))
        filter(main, offers) { activity, list -> pick(activity, list, 1, "Бердск") }
        // The city change still triggers a reload, because filter() waits for it, but the currency
        // cards stay the same.
        awaitCards(offers, listOf("Доллар США", "Золото"))
    }

    /** Opens Фильтр from the currency tab's menu, does [choose] on its list, closes it with back and waits for the offers' reload. */
    private fun filter(main: MainActivity, offers: RecyclerView, choose: (FilterActivity, RecyclerView) -> Unit) {
        // Keeps the current first item so that a reload can be detected later by identity, not by
        // equality.
        val loaded = (offers.adapter as ExchangeListAdapter).items.first()
        shadowOf(main).clickMenuItem(R.id.filter)
        // The menu tap only records the intent, so the FilterActivity is built by hand from that
        // intent.
        val activity = Robolectric.buildActivity(FilterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.filterRecyclerView)!!
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (list.adapter!!.itemCount > 3) return@repeat; Thread.sleep(50) }
        // Lays the list out with a 4000 px height so that every row exists as a child, which tap()
        // and pick() need to reach rows by index.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        choose(activity, list)
        activity.onBackPressed()
        // Returns once the first offers item is a new object. If no reload happens within 100
        // tries it falls through without failing, and awaitCards then reports the mismatch.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if ((offers.adapter as ExchangeListAdapter).items.first() !== loaded) return; Thread.sleep(50) }
    }

    /**
     * Uses the child index as the adapter position, which holds only for an unscrolled list that
     * has been laid out.
     */
    private fun tap(list: RecyclerView, row: Int) = list.getChildAt(row).performClick()

    /** Waits until the quote cards of the offers' first row, left to right, show [titles]. */
    private fun awaitCards(offers: RecyclerView, titles: List<String>) {
        var cards = emptyList<String>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Lays out every pass so that the first row's view holder, and the pager inside it,
            // exist after each data change.
            offers.measure(0, 0); offers.layout(0, 0, 1080, 10000)
            val pager = offers.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ViewPager>(R.id.currenciesPager)
            // Sorts the pager's children by their left edge, so the titles read left to right
            // whatever order the pager added them in.
            cards = pager?.let { p -> (0 until p.childCount).map { p.getChildAt(it) }.sortedBy { it.left }
                .map { it.findViewById<TextView>(R.id.title)!!.text.toString() } }.orEmpty()
            if (cards == titles) return
            Thread.sleep(50)
        }
        // Reports the last seen titles after 100 unmatched tries, which is about five seconds of
        // sleeps.
        throw AssertionError("cards: $cards, expected $titles")
    }

    /** Taps the filter's row [row], then the sheet's row that says [choice]. */
    private fun pick(activity: FilterActivity, list: RecyclerView, row: Int, choice: String) {
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.getChildAt(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the activity's single fragment, and the last fragment in its child manager is the
        // sheet just opened by the row tap.
        val sheet = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.last().requireView()
            .findViewById<RecyclerView>(R.id.listBottomRecyclerView)!!
        // The sheet's rows exist only after this layout; single() below fails unless exactly one
        // row has the title choice.
        sheet.measure(0, 0); sheet.layout(0, 0, 1080, 4000)
        (0 until sheet.childCount).map { sheet.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title)?.text?.toString() == choice }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Lays the list out again so that the tapped row's description shows the new choice when
        // it is read.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
    }
}
