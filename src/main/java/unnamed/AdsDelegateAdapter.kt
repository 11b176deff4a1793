package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import ru.fenroria.news.lib.core.ads.AdsStorage

/**
 * The ad slot of the offers list (an Item row). With ads on, the slot asks the pool for an ad of
 * the list's block and stays empty (no height) until one is loaded; with ads off it stays empty.
 */
class AdsDelegateAdapter(
    private val adsStorage: AdsStorage,
    private val component: ExchangeComponent,
    private val adsEnabled: Boolean
) : AdapterDelegate<List<Any>>() {

    private var requested = false

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is Item

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val slot = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(slot) {}
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        if (!adsEnabled || requested || component.adsIds.isEmpty()) return
        requested = true
        adsStorage.addListener(object : AdsStorage.AdListener {
            override fun onAdLoaded(ad: NativeAd) {
                adsStorage.removeListener(this)
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                adsStorage.removeListener(this)
            }
        })
        adsStorage.loadAd()
    }
}
