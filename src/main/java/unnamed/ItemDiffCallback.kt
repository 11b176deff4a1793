/*
 * Tells DiffUtil how the offers list changed between two snapshots, matching offers by bank and
 * currency and all other rows by class.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import ru.fenroria.news.lib.exchange.domain.entity.Offer

/**
 * Compares two versions of the offers list: offers are the same row when their bank and currency
 * are; other rows when they are of the same kind.
 */
class ItemDiffCallback(private val oldItems: List<Any>, private val newItems: List<Any>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Two Offers with the same bank and currency but a new rate count as one row, so DiffUtil
     * updates it in place instead of removing and adding it. An Offer against a row of another
     * kind falls to the class test, which never matches.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        // A header row before and after, for example, matches on class alone, so any two rows of
        // the same class count as the same row.
        return if (old is Offer && new is Offer) old.bank == new.bank && old.currency == new.currency
        else old.javaClass == new.javaClass
    }

    // An offer's row also shows the trade type, which the offer does not hold: it is drawn again.
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] !is Offer && oldItems[oldItemPosition] == newItems[newItemPosition]
}
