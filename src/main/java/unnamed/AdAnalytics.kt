/*
 * Wraps the package-level ad reports as members of one object.
 */
package unnamed

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import io.appmetrica.analytics.AdType

/** The ads reports under one name (subsection rows); see AdsReports.kt. */
object AdAnalytics {
    /**
     * The unnamed. prefix picks the package-level function; without it the call would resolve to
     * this member and call itself.
     */
    fun reportImpression(data: ImpressionData?, adType: AdType, place: String, position: Int) =
        unnamed.reportImpression(data, adType, place, position)

    fun reportError(error: AdRequestError) = unnamed.reportError(error)
}
