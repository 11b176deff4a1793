package ru.fenroria.news.lib.exchange

import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.lib.exchange.presentation.ui.activity.FilterActivity
import stubs.server.StubServer
import unnamed.CurrencyItem
import unnamed.EventBus
import unnamed.FilterAdapter
import unnamed.FilterAppliedEvent
import unnamed.FilterHeaderItem
import unnamed.InjectorHolder
import unnamed.TradeType

/** J37: the filter screen lists the trade type, city and currencies; a change is posted when it closes. */
@RunWith(RobolectricTestRunner::class)
class FilterScreenTest {

    @Before
    fun setUp() {
        StubServer.start()
        InjectorHolder.reset()
    }

    @Test
    fun filterListsTheChoicesAndPostsTheChangeOnClose() {
        val context: Context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FilterActivity::class.java, FilterActivity.newIntent(context)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.filterRecyclerView)!!
        val adapter = list.adapter as FilterAdapter
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.items().size > 3) return@repeat
            Thread.sleep(50)
        }
        val rows = adapter.items()
        assertTrue(rows[0] is FilterHeaderItem)
        assertEquals(listOf("USD", "EUR", "CNY", "AU"), rows.drop(3).map { (it as CurrencyItem).code })

        val posted = EventBus.observe<FilterAppliedEvent>().test()
        val injector = InjectorHolder[activity]!!
        injector.filterController.selectTradeType(TradeType.SELL)
        assertEquals(TradeType.SELL, injector.offerFilterState.getTradeType())
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        posted.assertValueCount(0) // back alone does not post; the toolbar's close does
        (activity.supportFragmentManager.fragments.single() as unnamed.FilterListener).navigateBack()
        posted.assertValueCount(1)
    }
}
