/*
 * A PagerAdapter that inflates one currency card per CurrencyItem. setCurrencies replaces the list
 * and notifies the pager. Because getItemPosition returns POSITION_NONE, every existing page is
 * then rebuilt. Each page's view is also its key, which isViewFromObject compares and destroyItem
 * removes.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ru.fenroria.news.lib.exchange.R

class CurrencyPagerAdapter : PagerAdapter() {

    private val currencies = ArrayList<CurrencyItem>()

    /**
     * Returns the live backing list; edits made through it are not reported to the pager.
     */
    fun getCurrencies(): MutableList<CurrencyItem> {
        return currencies
    }

    fun setCurrencies(currencies: List<CurrencyItem>) {
        this.currencies.clear()
        this.currencies.addAll(currencies)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    // setCurrencies replaces every card, so no old page view is kept.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun getCount(): Int {
        return currencies.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = container.inflate(R.layout.view_currency)
        CurrencyViewHolder(view as ViewGroup).bind(currencies[position])
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
