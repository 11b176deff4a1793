package unnamed

import io.reactivex.Scheduler

/** An article's content requests (DependencyModule2): built by the request factory, run on the repository. */
class DetailsInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val newsRepository: NewsRepository,
    private val detailsFactory: RequestFactory
)
