/*
 * Binds one native ad to its slider page. bind builds a view binder over fixed child ids and asks
 * the ad to fill them. A successful bind shows the page and applies the block's domain setting; a
 * failed one logs and collapses the page.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import ru.fenroria.news.lib.core.R

/**
 * One page of a native ads slider (layout widget_native_ad_unit, whose root is the NativeAdView).
 * An ad that cannot be bound hides its page.
 */
class NativeAdViewHolder(itemView: View, private val adConfig: AdConfig?) : RecyclerView.ViewHolder(itemView) {

    /** The look the slider's block asks for; null when the adapter was given no block. */
    fun adParams(): NativeParameters2? = adConfig?.nativeParameters

    fun bind(nativeAd: NativeAd, params: NativeParameters2?) {
        // The cast needs the holder's root view to be the NativeAdView itself, as the layout makes
        // it.
        val binder = NativeAdViewBinder.Builder(itemView as NativeAdView)
            .setTitleView(itemView.findViewById<TextView>(R.id.title))
            .setBodyView(itemView.findViewById<TextView>(R.id.body))
            .setAgeView(itemView.findViewById<TextView>(R.id.age))
            .setSponsoredView(itemView.findViewById<TextView>(R.id.sponsored))
            .setWarningView(itemView.findViewById<TextView>(R.id.warning))
            .setDomainView(itemView.findViewById<TextView>(R.id.domain))
            .setCallToActionView(itemView.findViewById<TextView>(R.id.call_to_action))
            .setFeedbackView(itemView.findViewById<ImageView>(R.id.feedback))
            .setMediaView(itemView.findViewById<MediaView>(R.id.media))
            .build()
        try {
            nativeAd.bindNativeAd(binder)
            // The page is shown again on success because a recycled holder may still be GONE from
            // an earlier failed bind. With null params, null != false is true, so the domain stays
            // visible.
            itemView.visibility = View.VISIBLE
            // The domain is shown unless the block turns it off.
            itemView.findViewById<View>(R.id.domain)?.visibility =
                if (params?.isDomainVisible() != false) View.VISIBLE else View.GONE
        } catch (e: NativeAdException) {
            e.message.logCat("slider ad not bound")
            // GONE rather than INVISIBLE, so the failed page takes no space in the slider.
            itemView.visibility = View.GONE
        }
    }
}
