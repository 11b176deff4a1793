/*
 * Wraps an inflated or existing NativeAdView and looks up every child view of the card once, in
 * the constructor. Holders then read the views as fields instead of calling findViewById on each
 * bind. The constructor is private, so instances come only from inflate or bind.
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
 * The views of the large native ad card (layout large_native_ad, as LargeNativeAdBinding) under
 * the names LargeNativeAdHolder uses.
 */
class LargeAdBinding private constructor(val root: NativeAdView) {
    /**
     * The root under a second name; both refer to the same view object.
     */
    val nativeAdContainer: NativeAdView = root
    /**
     * Every lookup runs at construction. The !! makes a layout that lacks any of these ids fail at
     * once with a NullPointerException, not at first use.
     */
    val mediaContainer: FrameLayout = root.findViewById(R.id.media_container)!!
    val media: MediaView = root.findViewById(R.id.media)!!
    val domainContainer: LinearLayout = root.findViewById(R.id.domain_container)!!
    val age: TextView = root.findViewById(R.id.age)!!
    val body: TextView = root.findViewById(R.id.body)!!
    val callToAction: MaterialButton = root.findViewById(R.id.call_to_action)!!
    val domain: TextView = root.findViewById(R.id.domain)!!
    val favicon: ImageView = root.findViewById(R.id.favicon)!!
    val icon: ImageView = root.findViewById(R.id.icon)!!
    val price: TextView = root.findViewById(R.id.price)!!
    val warning: TextView = root.findViewById(R.id.warning)!!
    val sponsored: TextView = root.findViewById(R.id.sponsored)!!
    val title: TextView = root.findViewById(R.id.title)!!

    companion object {
        /**
         * Passes the three arguments to LayoutInflater.inflate and casts the returned view to
         * NativeAdView.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LargeAdBinding =
            LargeAdBinding(inflater.inflate(R.layout.large_native_ad, parent, attachToParent) as NativeAdView)

        /**
         * The view must be the card's root NativeAdView; any other view fails the cast with a
         * ClassCastException.
         */
        fun bind(view: View): LargeAdBinding = LargeAdBinding(view as NativeAdView)
    }
}
