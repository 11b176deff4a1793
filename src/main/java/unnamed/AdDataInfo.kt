package unnamed

/** The data an ad network returned for a request, as AdEventListener hands it on (raw JSON). */
data class AdDataInfo(val requestId: String, val rawData: String)
