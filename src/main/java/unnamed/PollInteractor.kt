package unnamed

class PollInteractor(
    private val jobScheduler: ww6,
    private val uiScheduler: ww6,
    private val newsRepository: NewsRepository,
) {
    /**
     * Loading is subscribed on jobScheduler and results are delivered on uiScheduler.
     */
    fun observePoll(pollParams: PollKey): w77<PollResult> = newsRepository
        .loadPoll(pollParams)
        .subscribeOn(jobScheduler)
        .observeOn(uiScheduler)
}
