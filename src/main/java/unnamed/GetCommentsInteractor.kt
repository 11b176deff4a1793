/*
 * Wraps the comments repository's calls with the usual threading: work is subscribed on the job
 * scheduler and results are observed on the UI scheduler. The exceptions are observeCount and
 * refresh, which return the repository's stream and the store's call as they are, so
 * observeCount's subscribers receive values on whatever thread the repository emits on. Thread
 * page loads share one cancel signal. Each load listens for the first emission of a subject and
 * ends as soon as cancel fires.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject

/**
 * A record's comment threads and the user's new answers, for the comments facade: repository work
 * on the job scheduler, results on the UI scheduler. [cancel] stops the thread loads under way
 * (they end with a CancellationException).
 */
class GetCommentsInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: CommentsRepository2,
    private val store: CommentsStore
) {
    /**
     * A PublishSubject replays nothing, so a cancel reaches only loads that are already
     * subscribed; a load started afterwards runs normally.
     */
    private val cancels = PublishSubject.create<Unit>()

    /**
     * When no load is running, this emission is simply lost.
     */
    fun cancel() = cancels.onNext(Unit)

    /** The record's new top-level comments as they are posted (from the new-comments socket). */
    fun observe(topicId: Long, page: Int): Observable<List<Comment>> =
        repository.observeNewComments(topicId, page)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    /** Page [page] of [size] threads of record [topicId] in region [flag], stored for offline use. */
    fun load(topicId: Long, page: Int, size: Int, sort: CommentSorting, flag: Int): Single<AnswersPage> =
        repository.getAnswers(topicId, page, size, sort, flag)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
            .takeUntil(cancels.firstElement().ignoreElement())

    /** Drops stored threads older than ten days (on a thread of its own). */
    fun refresh() = store.refresh()

    /**
     * The page and profile id go to the repository unchanged; the count is delivered on the UI
     * scheduler.
     */
    fun loadNewAnswerCount(page: Int, profileId: String): Single<Int> =
        repository.getCommentsCount(page, profileId)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    /** Marks the answers [ids] read. */
    fun loadByIds(ids: Collection<Long>): Completable =
        repository.markAsRead(ids)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    /** The stored count of unread answers, as it changes. */
    fun observeCount(): Observable<Int> = repository.observeUnreadCount()

    /**
     * Unlike observeCount, this asks the repository once and runs on the injected schedulers.
     */
    fun loadUnreadCount(): Single<Int> =
        repository.getNewAnswersCount()
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    /** Checks the count of new answers once, after [id] seconds. */
    fun observeUserCount(id: Long, profileId: String): Observable<Int> =
        repository.observeNewAnswersCount(id, profileId)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    /**
     * Returns the repository's raw new-answers response, which is not mapped into Comment entities
     * here.
     */
    fun loadNewAnswers(page: Int, profileId: String): Single<NewAnswersObject> =
        repository.getNewAnswers(page, profileId)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
