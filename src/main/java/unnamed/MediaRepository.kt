/*
 * One slot per kind of handed-over media: each save replaces its slot and each getter returns the
 * latest value or null. Only the video strip is observable.
 */
package unnamed

import io.reactivex.Observable

/**
 * What the digest hands to the media screens, kept in memory while the app runs: the photos of
 * the day it opened (with the photo tapped), the video of the day it opened, the strip of videos
 * the video tab shows, the stories page it opened and an article's gallery.
 */
interface MediaRepository {

    /**
     * A newer bundle replaces the older one; nothing is queued.
     */
    fun savePhotoBundle(bundle: PollList)

    /**
     * Null until the first save.
     */
    fun photoBundle(): PollList?

    fun saveVideoBundle(bundle: RubricInfo)

    fun videoBundle(): RubricInfo?

    /** The video tab's strip; every save reaches the observers. */
    fun saveVideoBatch(batch: ItemBatch)

    /** True once a strip was saved. */
    fun hasVideoBatch(): Boolean

    /** The last saved strip, then every new one. */
    fun observeVideoBatch(): Observable<ItemBatch>

    fun saveStoriesBundle(page: ListPage)

    fun storiesBundle(): ListPage?

    fun saveGallery(gallery: GalleryData)

    fun gallery(): GalleryData?
}
