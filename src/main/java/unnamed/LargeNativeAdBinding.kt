/*
 * Uses the same layout, ids and lookup scheme as LargeAdBinding, with view-suffixed field names
 * instead. The private constructor finds every child once, and callers get an instance only
 * through inflate or bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdView
import ru.fenroria.news.lib.core.R

/**
 * The views of layout large_native_ad (a large native ad card), looked up once, as a generated
 * view binding would give them.
 */
class LargeNativeAdBinding private constructor(val root: NativeAdView) {
    /**
     * Not a separate view: it is the same object as root.
     */
    val nativeAdContainer: NativeAdView = root
    /**
     * All fourteen fields are filled during construction. If any id is absent from the inflated
     * layout, the !! throws a NullPointerException before the binding exists.
     */
    val mediaContainer: FrameLayout = root.findViewById(R.id.media_container)!!
    val mediaView: MediaView = root.findViewById(R.id.media)!!
    val domainContainer: LinearLayout = root.findViewById(R.id.domain_container)!!
    val ageView: TextView = root.findViewById(R.id.age)!!
    val bodyView: TextView = root.findViewById(R.id.body)!!
    val callToAction: MaterialButton = root.findViewById(R.id.call_to_action)!!
    val domainView: TextView = root.findViewById(R.id.domain)!!
    val faviconView: ImageView = root.findViewById(R.id.favicon)!!
    val iconView: ImageView = root.findViewById(R.id.icon)!!
    val priceView: TextView = root.findViewById(R.id.price)!!
    val warningView: TextView = root.findViewById(R.id.warning)!!
    val sponsoredView: TextView = root.findViewById(R.id.sponsored)!!
    val titleView: TextView = root.findViewById(R.id.title)!!

    companion object {
        /**
         * The inflated view is cast to NativeAdView, so the layout's root must be that class.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LargeNativeAdBinding =
            LargeNativeAdBinding(inflater.inflate(R.layout.large_native_ad, parent, attachToParent) as NativeAdView)

        /**
         * Wraps an already inflated card. Passing anything but a NativeAdView throws a
         * ClassCastException.
         */
        fun bind(view: View): LargeNativeAdBinding = LargeNativeAdBinding(view as NativeAdView)
    }
}
