package unnamed

/** The rate-the-app row of a feed (shown by AppRateDelegate). */
object AppRateItem
