/*
 * Keeps each handed-over item in a volatile field and the video strip in a BehaviorSubject, so
 * late subscribers still get the last strip. The companion creates one shared instance lazily;
 * reset drops it so the next shared() builds an empty one.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The in-memory [MediaRepository]. One instance serves the process ([shared]): the digest writes
 * to it and the media screens read from it, whichever injector built them.
 */
class MediaRepositoryImpl : MediaRepository {

    /**
     * Volatile makes a value written on one thread visible to readers on another; no other locking
     * guards these slots.
     */
    @Volatile private var photos: PollList? = null
    @Volatile private var video: RubricInfo? = null
    @Volatile private var stories: ListPage? = null
    @Volatile private var galleryData: GalleryData? = null
    /**
     * Replays its latest strip to each new subscriber; it starts with none.
     */
    private val videoBatch = BehaviorSubject.create<ItemBatch>()

    override fun savePhotoBundle(bundle: PollList) {
        photos = bundle
    }

    override fun photoBundle(): PollList? = photos

    override fun saveVideoBundle(bundle: RubricInfo) {
        video = bundle
    }

    override fun videoBundle(): RubricInfo? = video

    override fun saveVideoBatch(batch: ItemBatch) {
        videoBatch.onNext(batch)
    }

    /**
     * False until the first saveVideoBatch.
     */
    override fun hasVideoBatch(): Boolean = videoBatch.hasValue()

    /**
     * hide exposes only the Observable side, so observers cannot push strips into the subject.
     */
    override fun observeVideoBatch(): Observable<ItemBatch> = videoBatch.hide()

    override fun saveStoriesBundle(page: ListPage) {
        stories = page
    }

    override fun storiesBundle(): ListPage? = stories

    override fun saveGallery(gallery: GalleryData) {
        galleryData = gallery
    }

    override fun gallery(): GalleryData? = galleryData

    companion object {
        @Volatile private var instance: MediaRepositoryImpl? = null

        /** The process' repository. */
        @JvmStatic
        fun shared(): MediaRepositoryImpl = instance ?: synchronized(this) {
            // The second check inside the lock keeps two threads from each creating an instance.
            instance ?: MediaRepositoryImpl().also { instance = it }
        }

        /** Forgets what was handed over (each test starts afresh). */
        @JvmStatic
        fun reset() {
            // Holders of the old instance keep it; only later shared() calls see a new one.
            instance = null
        }
    }
}
