/*
 * Shows a large native ad, bound through a generated LargeAdBinding, in a RecyclerView row. The
 * holder receives the ad from adsStorage after setPositionAndLoad registers it as a listener.
 * bindAd records the media aspect ratio and resets the media view to full width and invisible. It
 * then styles the call-to-action button, caps the media height against the screen and toggles the
 * domain block before binding every asset view. A hierarchy listener installed once in init sizes
 * each non-image media child on its first pre-draw, setting width to aspectRatio times height, and
 * then reveals the media view. Click, leave-app and return events are reported to AppMetrica,
 * impressions go through EventBus, and a failed bind or load collapses the row.
 */
package ru.fenroria.news.lib.core.ads

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import io.appmetrica.analytics.AdType
import io.appmetrica.analytics.AppMetrica
import java.util.HashMap
import ru.fenroria.news.lib.core.R
import unnamed.AdBlock
import unnamed.EventBus
import unnamed.ImageUrlDateUtils
import unnamed.LargeAdBinding
import unnamed.ViewUtils
import unnamed.WebViewHelper

class LargeNativeAdHolder(
    private val binding: LargeAdBinding,
    private val closeCallback: (() -> Unit)? = null,
    private val adBlock: AdBlock, private val adsStorage: AdsStorage,
    private val isEnabled: Boolean,

    ) : RecyclerView.ViewHolder(binding.root), ClosableNativeAdEventListener, AdsStorage.AdListener {

    private val adContainer: NativeAdView = binding.nativeAdContainer
    private var imageHeight = 0f
    private var imageWidth = 0f
    private var nativeAd: NativeAd? = null
    /**
     * Read by the pre-draw listener in init, so it must be set in bindAd before the SDK adds media
     * children.
     */
    private var aspectRatio = 0f
    private var position = 1

    /**
     * The listener is installed once per holder and keeps working across every ad bound later.
     */
    init {
        try {
            binding.media.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) {
                    if (child is ImageView) {
                        // FIT_CENTER scales an image child to fit inside the media view, keeping
                        // its proportions and centering it.
                        child.scaleType = ImageView.ScaleType.FIT_CENTER
                    } else {
                        // Non-image children are sized only after layout has given them a real
                        // height.
                        child.viewTreeObserver.addOnPreDrawListener(object :
                            ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                // The listener removes itself, so each child is resized only once.
                                child.viewTreeObserver.removeOnPreDrawListener(this)
                                val height = child.height
                                // For example, an aspectRatio of 1.5 and a child height of 400 px
                                // give a media width of 600 px.
                                val width = (aspectRatio * height).toInt()
                                binding.media.layoutParams.width = width
                                binding.media.requestLayout()
                                binding.media.visibility = View.VISIBLE
                                // Returning false cancels this draw pass; the requestLayout call
                                // then triggers a new pass at the new width.
                                return false
                            }
                        })
                    }
                }

                override fun onChildViewRemoved(parent: View, child: View) {}
            })
        } catch (e: Exception) {
            // The error text is composed but not reported anywhere
            "Native large ad exception${e.message}"
        }
    }

    private fun bindAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        // The ratio is 0 when the ad has no media, and any non-image child would then get a width
        // of 0.
        aspectRatio = nativeAd.adAssets.media?.aspectRatio ?: 0f
        imageHeight = (nativeAd.adAssets.image?.height ?: 0).toFloat()
        imageWidth = (nativeAd.adAssets.image?.width ?: 0).toFloat()
        // Resets the width computed for the previous ad and hides the media until the pre-draw
        // listener sizes a non-image child.
        binding.media.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.media.visibility = View.INVISIBLE
        // Every asset view is registered, and the ad fills only those its assets cover.
        val binder = NativeAdViewBinder.Builder(adContainer)
            .setAgeView(binding.age)
            .setBodyView(binding.body)
            .setCallToActionView(binding.callToAction)
            .setDomainView(binding.domain)
            .setFaviconView(binding.favicon)
            .setIconView(binding.icon)
            .setMediaView(binding.media)
            .setPriceView(binding.price)
            .setWarningView(binding.warning)
            .setSponsoredView(binding.sponsored)
            .setTitleView(binding.title)
        // Styling runs before bindNativeAd, so the ad is shown with the configured colors and
        // limits already applied.
        updateMediaLayout()
        updateCallToAction()
        updateDomainVisibility()
        // Attached before binding so close and impression callbacks reach this holder.
        this.nativeAd?.setNativeAdEventListener(this)
        try {
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            nativeAd.bindNativeAd(binder.build())
        } catch (ex: NativeAdException) {
            itemView.layoutParams.height = 0
            val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(0, 0, 0, 0)
        }
    }

    private fun updateCallToAction() {
        WebViewHelper.setStrokeWidth(
            binding.callToAction,
            WebViewHelper.dpToPx(adBlock.nativeParameters!!.strokeWidth).toInt()
        )
        WebViewHelper.setColors(
            binding.callToAction,
            adBlock.nativeParameters.primaryColor,
            adBlock.nativeParameters.secondaryColor
        )
    }

    private fun updateMediaLayout() {
        val screenHeight = ImageUrlDateUtils.getScreenHeight(itemView.context)
        val layoutParamsMedia = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
        // For example, a screen height of 2000 px and a mediaHeightRatio of 0.4 cap the media
        // container at 800 px.
        layoutParamsMedia.matchConstraintMaxHeight = (screenHeight * this.adBlock.nativeParameters!!.mediaHeightRatio).toInt()
        binding.mediaContainer.layoutParams = layoutParamsMedia
    }

    private fun updateDomainVisibility() {
        // Showing or hiding the whole container hides the domain row's layout space as well as its
        // text.
        if (adBlock.nativeParameters!!.showDomain) {
            binding.domainContainer.visibility = View.VISIBLE
        } else {
            binding.domainContainer.visibility = View.GONE
        }
    }

    fun setPositionAndLoad(position: Int) {
        this.position = position
        // Unlike the digest holder, the row keeps its current height while the ad loads.
        adsStorage.addListener(this)
    }

    override fun closeNativeAd() {
        adsStorage.addListener(this)
        adsStorage.loadAd()
        // closeCallback?.invoke() returns a non-null Unit when a callback exists, so the message
        // appears only when none was passed.
        closeCallback?.invoke() ?: ViewUtils.showMessage(this, R.string.ad_closed)
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        bindAd(nativeAd)
    }

    override fun onAdClicked() {
        // Each interaction callback sends the event AdsLargeNative with the callback's name under
        // "method".
        val eventEntity: MutableMap<String?, Any?> = HashMap()
        eventEntity["method"] = "onAdClicked"
        AppMetrica.reportEvent("AdsLargeNative", eventEntity)
    }

    override fun onImpression(impressionData: ImpressionData?) {
        EventBus.reportImpression(impressionData, AdType.NATIVE, adBlock.adPlaceName, position)
    }

    override fun onLeftApplication() {
        val eventEntity: MutableMap<String?, Any?> = HashMap()
        eventEntity["method"] = "onLeftApplication"
        AppMetrica.reportEvent("AdsLargeNative", eventEntity)
    }

    override fun onReturnedToApplication() {
        val eventEntity: MutableMap<String?, Any?> = HashMap()
        eventEntity["method"] = "onReturnedToApplication"
        AppMetrica.reportEvent("AdsLargeNative", eventEntity)
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        EventBus.reportError(error)
        itemView.layoutParams.height = 0
        // This hard cast requires the row's layout params to support margins.
        val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(0, 0, 0, 0)
        itemView.requestLayout()
    }
}
