/*
 * Sends the reader's poll answers through the repository and hands back the poll's results.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/** Sends the reader's vote; answers the poll's results after the vote (stored with the article). */
class SendPollDataInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository
) {
    /**
     * Single.defer waits until subscription to build PollAnswerParams and call the repository, so
     * the call runs on jobScheduler and the result arrives on uiScheduler. The answers are turned
     * into a List first.
     */
    fun execute(request: PollRequest): Single<PollResult> =
        Single.defer { newsRepository.sendPollAnswer(PollAnswerParams(request.newsId, request.pollId, request.answers.toList())) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
