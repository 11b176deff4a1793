/*
 * Chains the repository's layout stream into the loader, one layout at a time.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * The digest: its layout from the repository (the stored one first, then the server's when the
 * stored one is missing, outdated or a refresh is asked for), each turned into the digest's
 * sections. Works on the job scheduler and answers on the UI scheduler.
 */
class SectionsInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository,
    private val sectionFactory: SectionsLoader
) {

    /**
     * concatMapSingle keeps the order. If the stored layout arrives and then the server's, their
     * sections are emitted in that order even if the second loads faster. An error from either
     * step ends the stream.
     */
    fun getDigest(params: DigestParams, adsHandler: ResultListener<FeedElement>): Observable<SectionedContent> =
        newsRepository.loadDigestConfigs(params)
            .concatMapSingle { config -> sectionFactory.load(config, params, adsHandler) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
