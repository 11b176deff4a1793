/*
 * Declares the callbacks through which ad events are reported: setup with an application context,
 * then request, load, data, impression, click, dismissal, reward, error and exception events,
 * several of them keyed by a request id string.
 */
package unnamed

import android.content.Context

import com.yandex.mobile.ads.common.ImpressionData

import io.appmetrica.analytics.AdType
import com.yandex.mobile.ads.rewarded.Reward as AdReward

internal interface AdEventListener {

    fun init(applicationContext: Context)

    fun onAdRequested(requestId: String)

    fun onAdLoaded(adInfo: AdLoadedInfo)

    /**
     * isFullscreen separates fullscreen ads from inline ones for the same click event.
     */
    fun onAdClicked(adInfo: AdObject, isFullscreen: Boolean)

    fun onAdDismissed(adInfo: AdObject, isFullscreen: Boolean)

    fun onAdError(requestId: String, code: Int)

    fun onAdException(exception: Throwable, adSource: String, errorMessage: String?)

    fun onAdImpression(impressionData: ImpressionData?, adType: AdType, requestId: String, bannersShowed: Int)

    fun onAdReward(adReward: AdReward)

    fun onAdDataReady(requestId: String, dsnAdDataEntity: AdDataInfo?)

}
