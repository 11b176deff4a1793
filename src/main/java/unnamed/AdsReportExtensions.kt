/*
 * Gives receiver-style forms of the two ad reports, each of which forwards to the package-level
 * function of the same name.
 */
package unnamed

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import io.appmetrica.analytics.AdType

/* The same reports as AdsReports.kt, called on the ad's data (banner holders). */

fun ImpressionData?.reportImpression(adType: AdType, place: String, position: Int) =
    reportImpression(this, adType, place, position)

fun AdRequestError.reportError() = reportError(this)
