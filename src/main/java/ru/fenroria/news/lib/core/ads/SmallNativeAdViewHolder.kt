/*
 * Shows a compact native ad in a list row, fed by the shared AdsStorage, with the row kept at zero
 * height until an ad arrives. init looks up the ad views once and builds one NativeAdViewBinder
 * that is reused for every ad. bind hides the row and registers the holder; after that, onAdLoaded
 * binds the ad through the stored binder, while onAdFailedToLoad keeps the row collapsed, and both
 * call loadCallback first. onViewRecycled unregisters the holder so a recycled row stops receiving
 * ads. The event callbacks send clicks, impressions and app switches to analytics.
 */
package ru.fenroria.news.lib.core.ads

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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

import unnamed.AdBlock
import unnamed.getAdPlaceName
import unnamed.getNativeParameters
import unnamed.Recyclable
import unnamed.dpToPx
import unnamed.logError
import unnamed.reportError
import unnamed.reportImpression
import unnamed.setButtonColors
import unnamed.setButtonWidth
import unnamed.showMessage

class SmallNativeAdViewHolder constructor(
    itemView: View,
    private val adsStorage: AdsStorage,
    private val closeCallback: (() -> Unit)? = null,
    private val loadCallback: (() -> Unit)? = null,
    private val adBlock: AdBlock,
    private val enabled: Boolean,
) : RecyclerView.ViewHolder(itemView), Recyclable, AdsStorage.AdListener, ClosableNativeAdEventListener {

    private var nativeAd: NativeAd? = null
    /**
     * Stays null if the view lookup in init throws, in which case onAdLoaded binds nothing.
     */
    private var binder: NativeAdViewBinder? = null
    private var position : Int = 1

    init {
        try {
            // A layout may use either container id; the fallback lookup is cast to NativeAdView,
            // so a row with neither id throws here and the error is only logged.
            val adView = itemView.findViewById<NativeAdView>(R.id.nativeView) ?: itemView.findViewById<View>(R.id.native_ad_container) as NativeAdView
            val mediaView = itemView.findViewById<MediaView>(R.id.media)!!
            // Image children of the media view get CENTER_INSIDE scaling through
            // ImageScaleListener.
            mediaView.setOnHierarchyChangeListener(ImageScaleListener())
            binder = NativeAdViewBinder.Builder(adView)
                .setAgeView(itemView.findViewById<TextView?>(R.id.age))
                .setBodyView(itemView.findViewById<TextView?>(R.id.body))
                .setCallToActionView(itemView.findViewById<TextView?>(R.id.call_to_action))
                .setDomainView(itemView.findViewById<TextView?>(R.id.domain))
                .setFeedbackView(itemView.findViewById<ImageView?>(R.id.feedback))
                .setIconView(itemView.findViewById<ImageView?>(R.id.icon))
                .setMediaView(mediaView)
                .setSponsoredView(itemView.findViewById<TextView?>(R.id.sponsored))
                .setTitleView(itemView.findViewById<TextView?>(R.id.title))
                .setWarningView(itemView.findViewById<TextView?>(R.id.warning))
                .build()
        } catch (e: Exception) {
            logError("Native small ad exception ${e.message}")
        }
    }

    private fun bindAd(nativeAd: NativeAd, binder: NativeAdViewBinder) {
        this.nativeAd = nativeAd
        adBlock.getNativeParameters()

        styleCallToAction()

        updateDomainVisibility()
        this.nativeAd?.setNativeAdEventListener(this)
        try {
            // Undoes the zero height that bind set, so the bound ad becomes visible.
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            nativeAd.setNativeAdEventListener(this)
            nativeAd.bindNativeAd(binder)
        } catch (e: NativeAdException) {
            logError("Native digest ad exception${e.message}")
            // When the SDK rejects the binder, the row stays collapsed with zero height and
            // margins.
            itemView.layoutParams.height = 0
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        }
        // Only layoutParams fields were changed above, and that alone does not lay the row out
        // again.
        itemView.requestLayout()
    }

    private fun styleCallToAction() {
        // Styling is skipped if the layout has no call-to-action view; the width comes in dp and
        // is converted to pixels.
        itemView.findViewById<MaterialButton?>(R.id.call_to_action)?.let { callToActionView ->
            val nativeParameters = adBlock.getNativeParameters()

            setButtonWidth(callToActionView, dpToPx(nativeParameters!!.getCallToActionWidth()).toInt())
            setButtonColors(
                callToActionView,
                adBlock.getNativeParameters().getCallToActionBackground(),
                adBlock.getNativeParameters().getCallToActionTextColor()
            )
        }
    }

    private fun updateDomainVisibility() {
        val nativeParameters = adBlock.getNativeParameters()
        // Every layout used with this holder needs a domain container, or this line throws.
        val domainContainer: LinearLayout = itemView.findViewById(R.id.domain_container)!!
        if (nativeParameters!!.isDomainVisible()) {
            domainContainer.visibility = View.VISIBLE
        } else {
            domainContainer.visibility = View.GONE
        }
    }

    fun bind(position: Int) {
        this.position = position
        // The row stays hidden until the storage delivers an ad, so a slow or failed load never
        // shows an empty box.
        itemView.layoutParams.height = 0
        adsStorage.addListener(this)
    }

    override fun closeNativeAd() {
        // Registers for a replacement ad and sends one more request; if no close callback was
        // given, a message is shown instead.
        adsStorage.addListener(this)
        adsStorage.loadAd()
        closeCallback?.invoke() ?: run {
            showMessage(R.string.ad_closed)
        }
    }

    override fun onViewRecycled() {
        // Stops the storage from delivering ads to this holder after its row is recycled; the next
        // bind registers it again.
        adsStorage.removeListener(this)
        nativeAd = null
    }

    override fun onAdLoaded(ad: NativeAd) {
        // Runs before binding, so the caller learns the wait has ended whether or not binding
        // succeeds.
        loadCallback?.invoke()
        binder?.let { bindAd(ad, it) }
    }

    override fun onAdClicked() {
        AppMetrica.reportEvent("AdsSmallNative", hashMapOf<String, Any>("method" to "onAdClicked"))
    }

    @Keep
    override fun onImpression(data: ImpressionData?) {
        reportImpression(data, AdType.NATIVE, adBlock.getAdPlaceName(), position)
    }

    override fun onLeftApplication() {
        AppMetrica.reportEvent("AdsSmallNative", hashMapOf<String, Any>("method" to "onLeftApplication"))
    }

    override fun onReturnedToApplication() {
        AppMetrica.reportEvent("AdsSmallNative", hashMapOf<String, Any>("method" to "onReturnedToApplication"))
    }

    class ImageScaleListener : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            if (child is ImageView) {
                child.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {}
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        reportError(adRequestError)
        loadCallback?.invoke()
        itemView.layoutParams.height = 0
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
        itemView.requestLayout()
    }
}
