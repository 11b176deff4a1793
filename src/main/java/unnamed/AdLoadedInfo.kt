package unnamed

/** A load's outcome as AdEventListener reports it: the request and how long it took. */
data class AdLoadedInfo(val requestId: String, val loadTimeMillis: Long)
