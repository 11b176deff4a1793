/*
 * Post-processes the loaded digest list in place: with ads disabled it strips every ListAdsItem,
 * otherwise it refreshes the ad config and inserts ad slots through insertAds.
 */
package unnamed

import android.content.Context

/**
 * The digest's ad handler on phones: with ads on, an ad slot goes after every [STEP] sections
 * (counted from the first news section); with ads off the feed stays as loaded.
 */
class PhoneFeedFactory(private val context: Context, private val preferencesFacade: PreferencesFacade) :
    ResultListener<FeedElement> {

    override fun onResult(items: MutableList<FeedElement>) {
        // ads off: no slot, not even the server's "adv" sections
        if (!preferencesFacade.isAdsEnabled()) return run { items.removeAll { it is ListAdsItem } }
        // the ads config for the screens built next (this runs on the digest's job thread)
        AdsConfigStore.of(context).refresh()
        insertAds(items, STEP)
    }

    private companion object {
        const val STEP = 2
    }
}

/** Puts an ad slot after every [step] news sections, not after the last one. */
internal fun insertAds(items: MutableList<FeedElement>, step: Int) {
    var sections = 0
    var i = 0
    while (i < items.size) {
        val element = items[i]
        // Only rows with a non-empty child map count as sections. With step 2 and rows S1 S2 S3
        // S4, ListAdsItem(1) goes after S2, and S4 is last, so nothing follows it: S1 S2 Ad S3 S4.
        if (element.getChildMap().isNotEmpty()) {
            sections++
            if (sections % step == 0 && i < items.size - 1 && items[i + 1] !is ListAdsItem) {
                items.add(i + 1, ListAdsItem(sections / step))
                // Steps over the new slot.
                i++
            }
        }
        i++
    }
}
