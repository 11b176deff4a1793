/*
 * Called once per layout and returns a Single of the built sections; the ads handler is passed
 * along with each call.
 */
package unnamed

import io.reactivex.Single

/** Builds a digest's sections from its layout (NewsSectionsLoader). */
interface SectionsLoader {
    fun load(
        configContainer: DigestConfig,
        params: DigestParams,
        adsHandler: ResultListener<FeedElement>
    ): Single<SectionedContent>
}
