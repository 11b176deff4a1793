/*
 * Drives a RecyclerView list that mixes several kinds of exchange items, each drawn by its own
 * delegate registered when the adapter is built. New data comes in through updateItems, which
 * compares the old and new lists and sends only the changed positions to the view.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import ru.fenroria.news.lib.core.ads.AdsStorage

class ExchangeListAdapter(
    private val exchangeStateController: OfferFilterState,
    private val exchangeListListener: ExchangeListListener,
    private val adsStorage: AdsStorage,
    private val adBlock: ExchangeComponent,
    private val adsEnabled: Boolean
) : DelegationAdapter<Any, List<Any>>() {

    init {
        run {
            val delegationAdapter = delegationAdapter()
            delegationAdapter.addDelegate(ExchangeListAdapter2(exchangeListListener, exchangeStateController))
            delegationAdapter.addDelegate(ExchangePlaceholderAdapter())
            delegationAdapter.addDelegate(OffersDateDelegate())
            delegationAdapter.addDelegate(ExchangeOfferAdapter(exchangeStateController, exchangeListListener))
            delegationAdapter.addDelegate(AdsDelegateAdapter(adsStorage, adBlock, adsEnabled))
        }
    }

    fun updateItems(model: List<Any>) {
        val diffCallback = ItemDiffCallback(items, model)
        // The diff is worked out against the current items before they are replaced; clearing
        // first would make every row look new. calculateDiff runs on the calling thread.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(model)
        diffResult.dispatchUpdatesTo(this)
    }
}
