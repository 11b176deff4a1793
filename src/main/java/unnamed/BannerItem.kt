package unnamed

/** A banner row of the feed: the ad slot [ListAdsItem]. */
typealias BannerItem = ListAdsItem
