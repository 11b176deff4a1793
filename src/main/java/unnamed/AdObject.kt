package unnamed

/** An ad as AdEventListener reports it: the request it answered and the ad's type. */
data class AdObject(val requestId: String, val adType: String)
