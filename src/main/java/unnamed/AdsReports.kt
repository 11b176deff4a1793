package unnamed

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import io.appmetrica.analytics.AdType

/* The ads holders' reports, posted on the app's EventBus like its other analytics. */

/** An ad shown at [position] of the list in [place]. */
fun reportImpression(data: ImpressionData?, adType: AdType, place: String, position: Int) =
    EventBus.reportImpression(data, adType, place, position)

/** An ad request that came back without an ad. */
fun reportError(error: AdRequestError) =
    EventBus.reportError(error, "ads", error.description)
