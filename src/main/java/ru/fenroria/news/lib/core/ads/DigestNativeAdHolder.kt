/*
 * Shows a native ad inside a RecyclerView row, taking the ad from adsStorage through the
 * AdListener callbacks. setPositionAndLoad first hides the row by setting its height to 0, then
 * registers the holder as a listener. When onAdLoaded arrives, bindAd clears the ad container and
 * inflates a layout chosen by ad type and by the showDomain setting. It then builds a binder from
 * the inflated view ids and binds the ad. A successful bind restores the row to WRAP_CONTENT
 * height; a bind exception or a load error collapses the row to zero height and zero margins.
 * Closing the ad re-registers the holder and requests a new ad, and recycling unregisters it.
 */
package ru.fenroria.news.lib.core.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdImage
import com.yandex.mobile.ads.nativeads.NativeAdType
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder.Builder
import io.appmetrica.analytics.AdType
import ru.fenroria.news.lib.core.R
import unnamed.AdBlock
import unnamed.EventBus
import unnamed.Recyclable
import unnamed.ViewUtils
import unnamed.WebViewHelper

class DigestNativeAdHolder(
    private val rootView: View, private val adsStorage: AdsStorage,
    private val closeCallback: (() -> Unit)? = null, private val adBlock: AdBlock,
    private val isEnabled: Boolean
) : RecyclerView.ViewHolder(
    rootView
), Recyclable, AdsStorage.AdListener, ClosableNativeAdEventListener {

    /**
     * Row index sent with every impression report; it stays 1 until setPositionAndLoad sets it.
     */
    private var position = 1

    private fun inflateLayout(nativeAd: NativeAd, view: NativeAdView) {
        val context = itemView.context
        val inflater = LayoutInflater.from(context)
        // App-install ads always use their own layout, and other ads choose the with-domain or
        // without-domain layout. The !! means nativeParameters must be set before any
        // non-app-install ad arrives.
        val layoutId = if (nativeAd.adType == NativeAdType.APP_INSTALL) {
            R.layout.small_ads_native_news_list_app_intstall
        } else {
            if (adBlock.nativeParameters!!.showDomain) {
                R.layout.small_ads_native_news_list_content_with_domain
            } else {
                R.layout.small_ads_native_news_list_content_without_domain
            }
        }
        // The layout is inflated without attaching and then added by hand, so each chosen layout's
        // root must be a ConstraintLayout or the cast throws.
        inflater.inflate(layoutId, view, false).let {
            view.addView(it as ConstraintLayout)
        }
    }

    private fun buildBinder(nativeAd: NativeAd, view: NativeAdView): NativeAdViewBinder {
        // Every lookup searches the layout that inflateLayout has just added, so bindAd must
        // inflate before it builds the binder.
        val binder = NativeAdViewBinder.Builder(view).let {
            it.setAgeView(view.findViewById(R.id.age))
                .setBodyView(view.findViewById(R.id.body))
                .setFeedbackView(
                    view.findViewById<View>(R.id.feedback) as ImageView
                ).setMediaView(view.findViewById(R.id.media))
                .setSponsoredView(view.findViewById(R.id.sponsored))
                .setTitleView(view.findViewById(R.id.title))
            // The warning view is registered only when the ad carries non-empty warning text.
            if (nativeAd.adAssets.warning?.isNotEmpty() == true) {
                it.setWarningView(view.findViewById(R.id.warning)).build()
            }
            // Icon, domain and call-to-action views are added to the same builder before the final
            // build.
            setFavicon(nativeAd.adAssets.icon, it)
            setDomain(it)
            setCallToAction(it)
            it
        }.build()
        return binder
    }

    private fun setCallToAction(it: Builder) {
        val button = rootView.findViewById<MaterialButton>(R.id.call_to_action)
        it.setCallToActionView(button)
        // The stroke width is configured in dp and converted to whole pixels for the button.
        WebViewHelper.setStrokeWidth(
            button,
            WebViewHelper.dpToPx(adBlock.nativeParameters!!.strokeWidth).toInt()
        )
        WebViewHelper.setColors(
            button,
            adBlock.nativeParameters.primaryColor,
            adBlock.nativeParameters.secondaryColor
        )
    }

    private fun setupMediaListener() {
        val media = rootView.findViewById<MediaView>(R.id.media)!!
        // MediaView adds its own child views, and this listener forces any image child to
        // CENTER_INSIDE, so a large image is scaled down to fit without cropping.
        media.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                if (child is ImageView) {
                    child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
    }

    private fun setDomain(it: Builder) {
        if (adBlock.nativeParameters!!.showDomain) {
            it.setDomainView(rootView.findViewById(R.id.domain))
        }
    }

    private fun setFavicon(icon: NativeAdImage?, it: Builder) {
        val favicon = rootView.findViewById<ImageView>(R.id.favicon)
        // When the ad has an icon, the favicon ImageView is bound as the icon view. Only when
        // there is no icon and showDomain is on is it bound as the favicon. Otherwise it stays
        // unbound.
        if (icon != null) {
            it.setIconView(favicon)
        } else if (adBlock.nativeParameters!!.showDomain) {
            it.setFaviconView(favicon)
        }
    }

    private fun bindAd(nativeAd: NativeAd) {
        val nativeAdContainer = rootView.findViewById<NativeAdView>(R.id.native_ad_container)!!
        // Clearing the container first keeps a reused holder from stacking the previous ad's
        // layout under the new one.
        nativeAdContainer.removeAllViews()
        inflateLayout(nativeAd, nativeAdContainer)
        setupMediaListener()
        try {
            val binder = buildBinder(nativeAd, nativeAdContainer)
            // Undoes the zero height set by setPositionAndLoad, so the row appears only once
            // binding is under way.
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The listener is attached before binding so impression and close events reach this
            // holder.
            nativeAd.setNativeAdEventListener(this)
            nativeAd.bindNativeAd(binder)
        } catch (e: Exception) {
            // The error text is composed but not reported anywhere
            "Native digest ad exception${e.message}"
            // Collapsing both height and margins leaves no visible gap in the list where the ad
            // would have been.
            itemView.layoutParams.height = 0
            val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(0, 0, 0, 0)
        }
        itemView.requestLayout()
    }

    fun setPositionAndLoad(position: Int) {
        this.position = position
        // The row stays hidden until onAdLoaded or onAdFailedToLoad decides whether it is shown.
        itemView.layoutParams.height = 0
        adsStorage.addListener(this)
    }

    override fun closeNativeAd() {
        // Re-registering and loading lets the same row receive a replacement ad.
        adsStorage.addListener(this)
        adsStorage.loadAd()
        // When closeCallback is set, invoke returns Unit, which is non-null, so the message is
        // shown only when no callback was given.
        closeCallback?.invoke() ?: ViewUtils.showMessage(this, R.string.ad_closed)
    }

    override fun onViewRecycled() {
        // Unregistering stops a recycled holder from receiving ads meant for its previous row.
        adsStorage.removeListener(this)
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        bindAd(nativeAd)
    }

    override fun onAdClicked() {
    }

    override fun onImpression(impressionData: ImpressionData?) {
        EventBus.reportImpression(impressionData, AdType.NATIVE, adBlock.adPlaceName, position)
    }

    override fun onLeftApplication() {
    }

    override fun onReturnedToApplication() {
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        EventBus.reportError(adRequestError)
        itemView.layoutParams.height = 0
        // The safe cast resets margins only when the layout params support them; the height is set
        // to zero either way.
        val lp = itemView.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.setMargins(0, 0, 0, 0)
        itemView.requestLayout()
    }

}
