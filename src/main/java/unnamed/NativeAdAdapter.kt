/*
 * RecyclerView adapter that shows native ads. Each row is inflated from one ad layout and bound
 * through NativeAdViewHolder with the given ad config. The list is empty until setAds replaces it,
 * and each call to setAds refreshes every row.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.nativeads.NativeAd
import ru.fenroria.news.lib.core.R

class NativeAdAdapter(
    private val context: Context,
    private val adConfig: AdConfig?
) : RecyclerView.Adapter<NativeAdViewHolder>() {
    private var nativeAds: List<NativeAd>? = null

    override fun getItemCount(): Int = nativeAds?.size ?: 0

    override fun onBindViewHolder(holder: NativeAdViewHolder, position: Int) {
        // getOrNull returns null for a position past the list, so such a row is left unbound
        // instead of throwing.
        val nativeAd = nativeAds?.getOrNull(position)
        if (nativeAd != null) {
            holder.bind(nativeAd, holder.adParams())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeAdViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_native_ad_unit, parent, false)
        return NativeAdViewHolder(view, adConfig)
    }

    fun setAds(nativeGenericAds: List<NativeAd>) {
        this.nativeAds = nativeGenericAds
        notifyDataSetChanged()
    }
}
