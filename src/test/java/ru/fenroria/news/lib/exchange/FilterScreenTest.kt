package ru.fenroria.news.lib.exchange

import android.content.Context
import android.os.Looper
import android.widget.TextView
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

/** J37: the filter screen lists the trade type, city and currencies; a choice shows in its row, and a change is posted when it closes (toolbar or system back). */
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

        // Операция: Продажа, Город: Бердск through the rows' sheets; the rows show the choices
        val posted = EventBus.observe<FilterAppliedEvent>().test()
        pick(activity, list, 0, "Продажа")
        pick(activity, list, 1, "Бердск")
        assertEquals(listOf("Продажа", "Бердск"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.description)!!.text.toString() })
        assertEquals(TradeType.SELL, InjectorHolder[activity]!!.offerFilterState.getTradeType())
        // the system back posts the change as the toolbar's close does
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        posted.assertValueCount(1)
    }

    /** Taps the filter's row [row], then the sheet's row that says [choice]. */
    private fun pick(activity: FilterActivity, list: RecyclerView, row: Int, choice: String) {
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.getChildAt(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.last().requireView()
            .findViewById<RecyclerView>(R.id.listBottomRecyclerView)!!
        sheet.measure(0, 0); sheet.layout(0, 0, 1080, 4000)
        (0 until sheet.childCount).map { sheet.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title)?.text?.toString() == choice }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
    }
}
