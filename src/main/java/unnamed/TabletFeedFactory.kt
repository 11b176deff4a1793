/*
 * Edits the digest list in place. When ads are off it strips the ad items; otherwise it refreshes
 * the ads config and inserts ad slots.
 */
package unnamed

import android.content.Context

/** The digest's ad handler on tablets: sections are larger there, so an ad slot every [STEP] sections. */
class TabletFeedFactory(private val context: Context, private val preferencesFacade: PreferencesFacade) :
    ResultListener<FeedElement> {

    override fun onResult(items: MutableList<FeedElement>) {
        // ads off: no slot, not even the server's "adv" sections
        if (!preferencesFacade.isAdsEnabled()) return run { items.removeAll { it is ListAdsItem } }
        // the ads config for the screens built next (this runs on the digest's job thread)
        AdsConfigStore.of(context).refresh()
        insertAds(items, STEP)
    }

    private companion object {
        /**
         * Passed to insertAds as the spacing between slots.
         */
        const val STEP = 2
    }
}
