/*
 * Launches MainActivity against StubServer, switches the bottom navigation to the currency tab and
 * inspects the offers list of the ExchangeFragment. rowsOf polls the ExchangeListAdapter for up to
 * 100 rounds of idle plus 50 ms, because the offers arrive over the network. InjectorHolder is
 * reset before each test so that no injected graph from an earlier test is reused. Before any view
 * holder is looked up, the list is measured and laid out by hand over a 10000-pixel height, so
 * that every row has a holder.
 */
package ru.fenroria.news.lib.exchange

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import unnamed.AdsConfigStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.lib.exchange.R as ExR
import ru.fenroria.news.lib.exchange.domain.entity.Offer
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.ExchangeFragment
import stubs.server.StubServer
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.maps.SupportMapFragment
import unnamed.IdentifiableItem
import unnamed.InjectorHolder
import unnamed.MapFragment
import unnamed.OffersDate

/** The currency tab of the launcher shows the banks' offers of the default city from the stand-in, and a tap on an offer's sell column highlights sell in every offer; an offer's location button opens the map, and back from it the list's ad slot shows its ad. */
@RunWith(RobolectricTestRunner::class)
class ExchangeTabTest {

    @Before
    fun setUp() {
        StubServer.start()
        InjectorHolder.reset()
    }

    private fun openCurrencyTab(): ExchangeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId goes through the navigation listener as a tap would, and idle()
        // then runs the fragment transaction.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_currency
        shadowOf(Looper.getMainLooper()).idle()
        // The ExchangeFragment sits in a tab container's child manager; single() fails unless
        // exactly one is found.
        return activity.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ExchangeFragment>().single()
    }

    private fun rowsOf(fragment: ExchangeFragment): List<Any> {
        val list = fragment.requireView().findViewById<RecyclerView>(ru.fenroria.news.lib.exchange.R.id.offersRecyclerView)!!
        val adapter = list.adapter as unnamed.ExchangeListAdapter
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The method returns a copy as soon as any rows have arrived; after 100 rounds it
            // returns whatever is there, possibly nothing.
            if (adapter.items.isNotEmpty()) return adapter.items.toList()
            Thread.sleep(50)
        }
        return adapter.items.toList()
    }

    @Test
    fun currencyTabShowsTheQuotesAndTheBestOffersOfTheDefaultCity() {
        val rows = rowsOf(openCurrencyTab())

        // the quotes pager first (the filter's USD and EUR), then the date and the USD offers, best buy first
        val quotes = rows[0] as IdentifiableItem
        assertEquals(listOf("USD", "EUR"), quotes.items.map { it.code })
        assertTrue(rows[1] is OffersDate)
        val offers = rows.filterIsInstance<Offer>()
        assertEquals(listOf("Обской банк", "Сибирский банк", "Банк Заречный"), offers.map { it.bank.bankName })
        assertTrue(offers.all { it.currency == "USD" })
        // best prices are marked over all the city's offers before the currency filter, so the
        // highest buy price is the gold one and only the lowest sell price is among these
        assertTrue(offers.none { it.bestBuyPrice })
        assertEquals("Обской банк", offers.single { it.bestSellPrice }.bank.bankName)
    }

    @Test
    fun aTapOnTheSellColumnHighlightsSellInEveryOfferRow() {
        val fragment = openCurrencyTab()
        val position = rowsOf(fragment).indexOfFirst { it is Offer }
        val list = fragment.requireView().findViewById<RecyclerView>(ExR.id.offersRecyclerView)!!
        // measure(0, 0) passes UNSPECIFIED specs, and the 1080×10000 layout places every row, so
        // the first offer's position has a holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 10000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(ExR.id.sellBackground)!!.performClick()

        // every offer row highlights the column of the trade type: sell, not buy
        val accent = ContextCompat.getColor(fragment.requireContext(), ExR.color.colorAccent)
        val highlights = {
            (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(ExR.id.sellBackground) != null }
                .map { row -> listOf(ExR.id.buyBackground, ExR.id.sellBackground).map { (row.findViewById<View>(it)!!.background as? ColorDrawable)?.color == accent } }
        }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle(); list.measure(0, 0); list.layout(0, 0, 1080, 10000)
            // The test passes once there is at least one offer row and every one reads [false,
            // true]. The list is laid out again each round so that rows rebound after the tap are
            // seen.
            if (highlights().let { it.isNotEmpty() && it.all { h -> h == listOf(false, true) } }) return
            Thread.sleep(50)
        }
        // Reached only if no round matched; the message lists each row's pair.
        throw AssertionError("buy, sell highlighted: ${highlights()}")
    }

    @Test
    fun anOffersLocationOpensTheMapOfTheOffersFocusedOnItAndBackTheSlotShowsTheListBlocksAd() {
        // The ads config is stored first, so the slot on the offers list has a block to request.
        assertTrue(AdsConfigStore.of(RuntimeEnvironment.getApplication()).refresh())
        val fragment = openCurrencyTab()
        val rows = rowsOf(fragment)
        val position = rows.indexOfFirst { it is Offer && it.bank.bankName == "Сибирский банк" }
        val list = fragment.requireView().findViewById<RecyclerView>(ru.fenroria.news.lib.exchange.R.id.offersRecyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 10000)
        // a tap expands the offer; its location button opens the map
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        row.performClick()
        row.findViewById<android.view.View>(ru.fenroria.news.lib.exchange.R.id.locationButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the map screen replaces the offers on the currency tab's router, with every offer and the tapped one focused
        val map = fragment.requireActivity().supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<MapFragment>().single()
        // The map receives every offer in the list's order, and under "focus" the index of the
        // tapped one.
        val offers = map.requireArguments().getParcelableArrayList<Offer>("offers")!!
        assertEquals(rows.filterIsInstance<Offer>().map { it.bank.bankName }, offers.map { it.bank.bankName })
        assertEquals("Сибирский банк", offers[map.requireArguments().getInt("focus")].bank.bankName)
        assertEquals("Карта", map.requireView().findViewById<Toolbar>(ru.fenroria.news.lib.exchange.R.id.toolbar)!!.title)
        // The map screen hosts exactly one SupportMapFragment as its child.
        assertTrue(map.childFragmentManager.fragments.single() is SupportMapFragment)

        // back on the offers (their view made again), the slot after them shows the ad that arrives
        fragment.requireActivity().onBackPressed()
        // The list is looked up again on every call, because back recreates the offers view and
        // the earlier RecyclerView belongs to the old one.
        val offersList = { fragment.requireView().findViewById<RecyclerView>(ru.fenroria.news.lib.exchange.R.id.offersRecyclerView)!!.also { it.measure(0, 0); it.layout(0, 0, 1080, 10000) } }
        // Collects the core title text of every laid-out child that has that view.
        val adTitle = { offersList().let { l -> (0 until l.childCount).mapNotNull { l.getChildAt(it).findViewById<TextView>(ru.fenroria.news.lib.core.R.id.title)?.text?.toString() } } }
        // Up to 100 rounds of idle plus 20 ms, returning as soon as the ad's title appears;
        // otherwise the next line fails with the titles found.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if ("Sample advertiser" in adTitle()) return; Thread.sleep(20) }
        throw AssertionError("no ad in the offers' slot: ${adTitle()}")
    }
}
