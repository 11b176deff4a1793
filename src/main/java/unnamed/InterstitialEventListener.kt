/*
 * Receives interstitial ad events. Only impressions have an effect: they are forwarded to EventBus
 * with the interstitial ad type and label. Clicks, dismissals, shows and show failures are
 * ignored.
 */
package unnamed

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

import io.appmetrica.analytics.AdType

class InterstitialEventListener : InterstitialAdEventListener {

    override fun onAdClicked() {
    }

    override fun onAdDismissed() {
    }

    override fun onAdFailedToShow(p0: AdError) {
        // The message is built but not used
        "onAdFailedToShow ${p0.description}"
    }

    override fun onAdImpression(data: ImpressionData?) {
        EventBus.reportImpression(data, AdType.INTERSTITIAL, "interstitial")
    }

    override fun onAdShown() {
    }
}
