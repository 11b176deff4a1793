package unnamed

/** The currency informer of the digest: dollar and euro rates with their change since yesterday. */
class ExchangeData(val dollar: Double, val dollarDiff: Double, val euro: Double, val euroDiff: Double)
