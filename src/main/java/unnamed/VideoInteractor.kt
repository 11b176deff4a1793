/*
 * MediaRepository's stored batch is the state this class shares with the digest screen.
 * loadVideoBatch first makes sure a batch exists and then streams whatever the repository holds.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Reads the videos the digest handed over. A video of the day that was never opened gives an
 * error (the screen shows nothing). The video tab's strip is the main digest's videos of the day:
 * the digest screen hands them over on each load; when the tab is opened before that, they are
 * loaded here through the news repository (the main digest is fetched and stored, then its videos
 * of the day read back, at most [STRIP_LIMIT]). Results come on the main thread.
 */
class VideoInteractor(
    private val mediaRepository: MediaRepository,
    private val newsRepository: NewsRepository? = null
) : GetVideoBundleInteractor {

    /**
     * fromCallable defers the read until subscription. A missing bundle becomes
     * NoSuchElementException, which also reaches the subscriber on the main thread.
     */
    override fun getVideoBundle(): Single<RubricInfo> =
        Single.fromCallable { mediaRepository.videoBundle() ?: throw NoSuchElementException("no video opened") }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * defer checks hasVideoBatch again on every subscription, so once a batch is saved, later
     * subscriptions skip the network. andThen subscribes to the batch stream only after that check
     * or load has completed.
     */
    override fun loadVideoBatch(): Observable<ItemBatch> =
        Completable.defer { if (mediaRepository.hasVideoBatch()) Completable.complete() else loadMainDigestVideos() }
            .andThen(mediaRepository.observeVideoBatch())
            .observeOn(AndroidSchedulers.mainThread())

    /** Fetches the main digest and keeps its videos of the day as the strip; a failure leaves the strip to the digest screen. */
    private fun loadMainDigestVideos(): Completable {
        // With no news repository this completes at once, and observeVideoBatch is subscribed with
        // whatever batch already exists.
        val repository = newsRepository ?: return Completable.complete()
        // loadDigestConfigs runs only for its completion, and its elements are ignored. The stored
        // main digest is then read with at most STRIP_LIMIT (20) items, and an empty or null list
        // saves nothing. onErrorComplete lets a failed load still go on to observing the
        // repository.
        return repository.loadDigestConfigs(DigestParams(DeviceType.PHONE, DigestParams.MAIN_DIGEST))
            .ignoreElements()
            .andThen(repository.loadRubricInfo(DigestParams.MAIN_DIGEST, STRIP_LIMIT))
            .filter { !it.items.isNullOrEmpty() }
            .doOnSuccess { mediaRepository.saveVideoBatch(ItemBatch(it.items, it.startIndex)) }
            .ignoreElement()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    companion object {
        const val STRIP_LIMIT = 20
    }
}
