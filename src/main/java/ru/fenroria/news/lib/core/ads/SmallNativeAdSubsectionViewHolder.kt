/*
 * A RecyclerView holder that shows one small native ad, taken from a shared ad storage, in a list
 * row. init finds the ad views and builds a single view binder. requestAd collapses the row and
 * subscribes to the storage. onAdLoaded then styles the call-to-action button and the domain row
 * from the ad block's native parameters, binds the ad and lets the row wrap its content. A load
 * failure or a bind exception collapses the row to zero height. Closing the ad re-subscribes and
 * asks the storage for another ad, and recycling unsubscribes and drops the held ad.
 */
package ru.fenroria.news.lib.core.ads

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import io.appmetrica.analytics.AdType
import io.appmetrica.analytics.AppMetrica
import ru.fenroria.news.lib.core.R
import unnamed.AdAnalytics
import unnamed.AdBlock
import unnamed.getAdPlaceName
import unnamed.getNativeParameters
import unnamed.Recyclable
import unnamed.WebViewHelper
import unnamed.hide
import unnamed.show
import unnamed.showMessage

class SmallNativeAdSubsectionViewHolder(
    itemView: View,
    private val adsStorage: AdsStorage,
    private val onClosed: (() -> Unit)? = null,
    private val onLoaded: (() -> Unit)? = null,
    private val adBlock: AdBlock,
    private val useAdBlockPadding: Boolean
):
    RecyclerView.ViewHolder(itemView),
    Recyclable,
    AdsStorage.AdListener,
    ClosableNativeAdEventListener {

    private var nativeAd: NativeAd? = null
    private var adViewBinder: NativeAdViewBinder? = null
    private var divider: View? = null
    /**
     * The row index passed to impression reports. It stays 1 until requestAd sets it.
     */
    private var position: Int = 1

    init {
        try {
            // Either layout id may hold the ad view. If the fallback is missing or of another type
            // the cast throws, the catch below absorbs it, and adViewBinder stays null, so
            // onAdLoaded never binds.
            val nativeAdView =
                itemView.findViewById<NativeAdView>(R.id.nativeView)
                    ?: itemView.findViewById<View>(R.id.native_ad_container) as NativeAdView
            val mediaView =
                itemView.findViewById<MediaView>(R.id.media)!!
            divider = itemView.findViewById(R.id.divider)
            divider?.hide()
            // Any ImageView the media view adds later is scaled with CENTER_INSIDE.
            mediaView.setOnHierarchyChangeListener(ChildImageScaler())
            adViewBinder = NativeAdViewBinder.Builder(nativeAdView)
                .setAgeView(itemView.findViewById(R.id.age))
                .setBodyView(itemView.findViewById(R.id.body))
                .setCallToActionView(itemView.findViewById(R.id.call_to_action))
                .setDomainView(itemView.findViewById(R.id.domain))
                .setFeedbackView(itemView.findViewById(R.id.feedback))
                .setIconView(itemView.findViewById(R.id.icon))
                .setMediaView(mediaView)
                .setSponsoredView(itemView.findViewById(R.id.sponsored))
                .setTitleView(itemView.findViewById(R.id.title))
                .setWarningView(itemView.findViewById(R.id.warning))
                .build()
        } catch (e: Exception) {
            "Native small ad exception ${e.message ?: "null"}"
        }
    }

    /**
     * Binds the ad through the binder built once in init
     */
    private fun bindAd(ad: NativeAd, nativeAdViewBinder: NativeAdViewBinder) {
        nativeAd = ad
        adBlock.getNativeParameters()
        applyButtonStyle()
        updateDomainVisibility()
        nativeAd?.setNativeAdEventListener(this@SmallNativeAdSubsectionViewHolder)
        try {
            // WRAP_CONTENT undoes the zero height set by requestAd, so the bound ad can size the
            // row.
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ad.setNativeAdEventListener(this)
            ad.bindNativeAd(nativeAdViewBinder)
        } catch (e: NativeAdException) {
            "Native digest ad exception${e.message ?: "null"}"
            // A bind failure hides the row the same way a load failure does.
            itemView.layoutParams.height = 0
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0,0,0,0)
        }
        divider?.show()
        itemView.requestLayout()
    }

    private fun applyButtonStyle() {
        val button = itemView.findViewById<MaterialButton>(R.id.call_to_action)
        button?.let {
            // Throws if the ad block has no native parameters.
            val nativeParams = adBlock.getNativeParameters()!!
            // The radius is given in dp and converted to pixels, then truncated by toInt.
            val radiusPx = WebViewHelper.dpToPx(nativeParams.getButtonBorderRadius()).toInt()
            WebViewHelper.setCornerRadius(it, radiusPx)
            WebViewHelper.setButtonColors(it, nativeParams.getButtonBackgroundColor(), nativeParams.getButtonTextColor())
        }
    }

    private fun updateDomainVisibility() {
        val nativeParams = adBlock.getNativeParameters()
        val domainContainer: LinearLayout = itemView.findViewById(R.id.domain_container)!!
        // GONE removes the domain row from the layout entirely when the parameters turn it off.
        domainContainer.visibility = if (nativeParams!!.isDomainVisible()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun requestAd(position: Int) {
        this.position = position
        // The row stays collapsed until the storage delivers either an ad or an error.
        itemView.layoutParams.height = 0
        adsStorage.addListener(this)
    }

    override fun closeNativeAd() {
        // Re-registers before loading so the next ad reaches this holder. Without an onClosed
        // callback, the ad_closed message is shown instead.
        adsStorage.addListener(this)
        adsStorage.loadAd()
        onClosed?.invoke() ?: showMessage(R.string.ad_closed)
    }

    override fun onViewRecycled() {
        // Stops delivery to a holder whose row may now show other content.
        adsStorage.removeListener(this)
        nativeAd = null
    }

    override fun onAdLoaded(ad: NativeAd) {
        // Fires before binding, even when there is no binder to bind with.
        onLoaded?.invoke()
        adViewBinder?.let {
            bindAd(ad, it)
        }
    }

    override fun onAdClicked() {
        AppMetrica.reportEvent("AdsSmallNative", hashMapOf<String, Any>("method" to "onAdClicked"))
    }

    @Keep
    override fun onImpression(data: ImpressionData?) {
        // Reports the position most recently set by requestAd.
        AdAnalytics.reportImpression(data, AdType.NATIVE, adBlock.getAdPlaceName(), position)
    }

    override fun onLeftApplication() {
        AppMetrica.reportEvent("AdsSmallNative", hashMapOf<String, Any>("method" to "onLeftApplication"))
    }

    override fun onReturnedToApplication() {
        AppMetrica.reportEvent("AdsSmallNative", hashMapOf<String, Any>("method" to "onReturnedToApplication"))
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        AdAnalytics.reportError(adRequestError)
        // onLoaded also fires on failure, so callers learn that loading ended either way.
        onLoaded?.invoke()
        itemView.layoutParams.height = 0
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0,0,0,0)
        itemView.requestLayout()
    }

    /**
     * A hierarchy listener that sets CENTER_INSIDE on each ImageView added to the watched group.
     * Removals need no action.
     */
    class ChildImageScaler : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            if (child is ImageView) {
                child.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
        }
    }

}
