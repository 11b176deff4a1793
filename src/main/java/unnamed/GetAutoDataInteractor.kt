package unnamed

import io.reactivex.Scheduler

/** The digest's auto section data (DependencyModule2): the repository's work on jobScheduler, results on uiScheduler. */
class GetAutoDataInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository,
    private val preferencesFacade: PreferencesFacade
)
