package unnamed

/**
 * What the currency screens take from the app besides their own graph: the ad block of the
 * offers list.
 */
class ExchangeComponent(val adsIds: String)
