/*
 * Fills the offers list's Item rows with the shared small native ad holder. Each new holder gets
 * the list block from the app's ads config, and binding either starts the holder for its position
 * or collapses the row.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.core.ads.SmallNativeAdViewHolder
import ru.fenroria.news.lib.exchange.R

/**
 * The ad slot of the offers list (an Item row): the app's small native ad row of the list block,
 * which waits in the pool for an ad and binds the one it is handed (the pool, not the row, drops
 * the row from its listeners). Empty (no height) until then, and for good with ads off or no block.
 */
class AdsDelegateAdapter(
    private val adsStorage: AdsStorage,
    private val component: ExchangeComponent,
    private val adsEnabled: Boolean
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is Item

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SmallNativeAdViewHolder(parent.inflate(R.layout.small_ads_native), adsStorage,
            adBlock = (parent.context.applicationContext as CoreApp).getAdsConfig().listAdsConfig(), enabled = adsEnabled)

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val slot = holder as SmallNativeAdViewHolder
        // An empty adsIds list counts the same as ads off; the height is set to 0 on the row's
        // existing layout params.
        if (adsEnabled && component.adsIds.isNotEmpty()) slot.bind(position) else slot.itemView.layoutParams.height = 0
    }
}
