/*
 * Banner base that accepts every ad size and puts no size in ad requests.
 */
package unnamed

import android.content.Context
import com.yandex.mobile.ads.banner.BannerAdSize as AdSize

abstract class BannerAdBase(
        context: Context): BaseBannerView(context) {

    override fun isValidAdSize(size: AdSize?) = true
    override fun getAdSizeForAdRequest(): AdSize? = null
}
