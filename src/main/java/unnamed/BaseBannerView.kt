/*
 * An abstract FrameLayout that leaves its subclasses to say whether a BannerAdSize fits and which
 * size to request; either may be null.
 */
package unnamed

import android.content.Context
import android.widget.FrameLayout
import com.yandex.mobile.ads.banner.BannerAdSize

/**
 * The banner view base BannerAdBase extends (Yandex Mobile Ads' banner view, not served): a view that says which ad
 * sizes it takes and which size an ad request names.
 */
abstract class BaseBannerView(context: Context) : FrameLayout(context) {
    abstract fun isValidAdSize(size: BannerAdSize?): Boolean
    abstract fun getAdSizeForAdRequest(): BannerAdSize?
}
