package unnamed

/** The feeds' name for an ad slot (a digest's "adv" section, the ad row among forecast days). */
typealias AdPlaceholder = ListAdsItem
