/*
 * Shows one large native ad in a list row, taking the ad from the shared AdsStorage. bind records
 * the row position and registers the holder as a listener. The storage then calls either
 * onAdLoaded, which binds the ad's assets to the layout views and styles them from the block's
 * native parameters, or onAdFailedToLoad, which collapses the row. The media view is hidden during
 * binding and sized by a hierarchy listener set up in init: image children are scaled, and other
 * children go through PreDrawListener, which sets the width from the ad's aspect ratio. The event
 * callbacks send clicks, impressions and app switches to analytics.
 */
package ru.fenroria.news.lib.core.ads

import android.content.Context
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

import ru.fenroria.news.lib.core.R

import unnamed.AdBlock
import unnamed.getAdPlaceName
import unnamed.getNativeParameters
import unnamed.LargeNativeAdBinding
import unnamed.dpToPx
import unnamed.logError
import unnamed.reportError
import unnamed.reportImpression
import unnamed.setButtonColors
import unnamed.setButtonWidth
import unnamed.showMessage

class LargeNativeAdViewHolder constructor(
    private val binding: LargeNativeAdBinding,
    private val closeCallback: (() -> Unit)? = null,
    private val adBlock: AdBlock,
    private val adsStorage: AdsStorage,
    private val enabled: Boolean,
) : RecyclerView.ViewHolder(binding.root), ClosableNativeAdEventListener, AdsStorage.AdListener {

    private var nativeAd: NativeAd? = null
    private var aspectRatio = 0f
    private var adHeight = 0f
    private var adWidth = 0f
    private val nativeAdView: NativeAdView = binding.nativeAdContainer
    /**
     * Row position passed to impression reporting; it stays 1 until bind is called.
     */
    private var position: Int = 1

    fun bind(position: Int) {
        this.position = position
        adsStorage.addListener(this)
    }

    init {
        try {
            // The ad SDK adds its content to the media view during bindNativeAd in bindAd, which
            // is when this listener fires.
            binding.mediaView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) {
                    if (child is ImageView) {
                        child.scaleType = ImageView.ScaleType.FIT_CENTER
                    } else {
                        val observer = child.viewTreeObserver
                        // Non-image media is resized only once it has a measured height, because
                        // PreDrawListener reads that height.
                        observer.addOnPreDrawListener(PreDrawListener(child, this@LargeNativeAdViewHolder))
                    }
                }

                override fun onChildViewRemoved(parent: View, child: View) {}
            })
        } catch (e: Exception) {
            logError("Native large ad exception${e.message}")
        }
    }

    private fun bindAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd

        // An ad without media gives a ratio of 0, which PreDrawListener turns into a media width
        // of 0.
        aspectRatio = nativeAd.adAssets.media?.aspectRatio ?: 0f
        adHeight = nativeAd.adAssets.image?.height?.toFloat() ?: 0f
        adWidth = nativeAd.adAssets.image?.width?.toFloat() ?: 0f

        // The width is reset on every bind so a width left from an earlier ad does not carry over;
        // the view stays invisible until PreDrawListener sets the final width.
        binding.mediaView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.mediaView.visibility = View.INVISIBLE

        // The builder is built only inside the try below, so a NativeAdException thrown while
        // binding is caught there.
        val nativeAdViewBinder = NativeAdViewBinder.Builder(nativeAdView)
            .setAgeView(binding.ageView)
            .setBodyView(binding.bodyView)
            .setCallToActionView(binding.callToAction)
            .setDomainView(binding.domainView)
            .setFaviconView(binding.faviconView)
            .setIconView(binding.iconView)
            .setMediaView(binding.mediaView)
            .setPriceView(binding.priceView)
            .setWarningView(binding.warningView)
            .setSponsoredView(binding.sponsoredView)
            .setTitleView(binding.titleView)
        applyAspectRatio()

        styleCallToAction()

        updateDomainVisibility()
        this.nativeAd?.setNativeAdEventListener(this)
        try {
            // Restores the row height, which an earlier failure may have set to 0.
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            nativeAd.bindNativeAd(nativeAdViewBinder.build())
        } catch (e: NativeAdException) {
            // When the SDK rejects the bind, the row collapses to zero height and margins instead
            // of showing an empty ad.
            itemView.layoutParams.height = 0
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        }
    }

    private fun styleCallToAction() {
        binding.callToAction.let { callToActionView ->
            val nativeParameters = adBlock.getNativeParameters()
            // The width from the parameters is in dp and is converted to pixels here;
            // getNativeParameters must return a value at this point.
            setButtonWidth(callToActionView, dpToPx(nativeParameters!!.getCallToActionWidth()).toInt())
            setButtonColors(
                binding.callToAction,
                adBlock.getNativeParameters().getCallToActionBackground(),
                adBlock.getNativeParameters().getCallToActionTextColor()
            )
        }
    }

    private fun applyAspectRatio() {
        val context: Context = itemView.context
        val screenWidth = context.resources.displayMetrics.widthPixels
        val layoutParams = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
        // Caps the media container at a share of the screen width; for example, a 1080 px screen
        // with a ratio of 0.5 gives a maximum of 540 px.
        layoutParams.matchConstraintMaxWidth = (screenWidth * adBlock.getNativeParameters()!!.getWidthRatio()).toInt()
        binding.mediaContainer.layoutParams = layoutParams
    }

    private fun updateDomainVisibility() {
        val nativeParameters = adBlock.getNativeParameters()
        if (nativeParameters!!.isDomainVisible()) {
            binding.domainContainer.visibility = View.VISIBLE
        } else {
            binding.domainContainer.visibility = View.GONE
        }
    }

    override fun closeNativeAd() {
        // Closing asks for a replacement ad: addListener either hands over a queued ad at once or
        // registers the holder and requests one, and loadAd then sends one more request.
        adsStorage.addListener(this)
        adsStorage.loadAd()
        // If no close callback was given, the user sees a message instead.
        closeCallback?.invoke() ?: run {
            showMessage(R.string.ad_closed)
        }
    }

    override fun onAdLoaded(ad: NativeAd) {
        bindAd(ad)
    }

    override fun onAdClicked() {
        AppMetrica.reportEvent("AdsLargeNative", hashMapOf<String, Any>("method" to "onAdClicked"))
    }

    override fun onImpression(data: ImpressionData?) {
        reportImpression(data, AdType.NATIVE, adBlock.getAdPlaceName(), position)
    }

    override fun onLeftApplication() {
        AppMetrica.reportEvent("AdsLargeNative", hashMapOf<String, Any>("method" to "onLeftApplication"))
    }

    override fun onReturnedToApplication() {
        AppMetrica.reportEvent("AdsLargeNative", hashMapOf<String, Any>("method" to "onReturnedToApplication"))
    }

    // Once the media child is measured, widens the media view to match the ad's aspect ratio.
    class PreDrawListener(private val view: View, private val holder: LargeNativeAdViewHolder) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val observer = view.viewTreeObserver
            // The listener removes itself first, so the resize runs only once for each added
            // child.
            observer.removeOnPreDrawListener(this)
            // The width follows the aspect ratio at the measured height; a ratio of 1.5 at a
            // height of 400 px gives 600 px.
            val scaledWidth = holder.aspectRatio * view.height
            holder.binding.mediaView.layoutParams.width = scaledWidth.toInt()
            holder.binding.mediaView.requestLayout()
            holder.binding.mediaView.visibility = View.VISIBLE
            // Returning false skips this frame, so the next one draws at the new width.
            return false
        }
    }

    /**
     * The storage calls this for every failed request while the holder is registered, and it
     * collapses the row so no blank ad space remains.
     */
    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        reportError(adRequestError)
        itemView.layoutParams.height = 0
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        itemView.requestLayout()
    }
}
