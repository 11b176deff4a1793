/*
 * Provides a list adapter delegate that shows a currencies item as a header with a swipeable pager
 * and a page indicator, keeping the selected page in step with a shared step state. User swipes go
 * to the exchange listener with the chosen currency. Step changes from the state object move the
 * pager without notifying that listener. The pageChangeEnabled flag separates the two directions,
 * and recycling detaches the page listener.
 */
package unnamed

import unnamed.IdentifiableItem as CurrenciesContainer
import unnamed.ExchangeListListener as ExchangeListener

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ru.fenroria.news.lib.core.ui.ViewPagerFixed
import ru.fenroria.news.lib.core.ui.widget.CirclePageIndicator
import ru.fenroria.news.lib.exchange.R

class ExchangeListAdapter2(
    private val exchangeListListener: ExchangeListener,
    private val exchangeStateController: OfferFilterState
) : AdapterDelegate<List<Any>>() {

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.list_exchange_header)
        return CurrenciesViewHolder(view)
    }

    /**
     * Claims a position only when its item is a CurrenciesContainer, which lets onBindViewHolder
     * cast it without checking.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CurrenciesContainer
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as CurrenciesViewHolder).bind(items[position] as CurrenciesContainer)
    }

    private inner class CurrenciesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Recyclable {
        private val pager: ViewPagerFixed = itemView.findViewById(R.id.currenciesPager)!!
        private val indicator: CirclePageIndicator = itemView.findViewById(R.id.circlePageIndicator)!!
        private val adapter = CurrencyPagerAdapter()

        /**
         * Gates onPageSelected, and is cleared around every assignment of currentItem made from
         * code.
         */
        private var pageChangeEnabled = false

        private val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Reports the currency at the selected position in the pager adapter's current list.
            override fun onPageSelected(position: Int) {
                if (pageChangeEnabled)
                    exchangeListListener.onCurrencyChanged(
                        position,
                        (pager.adapter as CurrencyPagerAdapter).getCurrencies()[position] as CurrencyItem
                    )
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }

        init {
            pager.adapter = adapter
            indicator.setViewPager(pager)

            // Keeps one page on each side of the visible one alive.
            pager.offscreenPageLimit = 1
            pageChangeEnabled = true
        }

        fun bind(currencies: CurrenciesContainer) {
            adapter.setCurrencies(currencies.currencies)

            // page changes made from code must not reach the listener
            pageChangeEnabled = false
            pager.currentItem = exchangeStateController.currentStep
            pageChangeEnabled = true

            // Removing the listener first keeps a rebound holder from registering it twice.
            pager.removeOnPageChangeListener(pageChangeListener)
            pager.addOnPageChangeListener(pageChangeListener)
            // Registers this holder with the state object, so later step changes move its pager
            // without reaching the exchange listener.
            exchangeStateController.setListener(object : OfferFilterState.StepListener {
                override fun onStepChanged(step: Int) {
                    pageChangeEnabled = false
                    pager.currentItem = step
                    pageChangeEnabled = true
                }
            })

            // Requests a fresh layout after the current pass, once the pager has its new pages and
            // position.
            itemView.post { itemView.requestLayout() }
        }

        /**
         * Detaches the page listener so a recycled holder stops reporting swipes.
         */
        override fun recycle() {
            pager.removeOnPageChangeListener(pageChangeListener)
        }
    }
}
