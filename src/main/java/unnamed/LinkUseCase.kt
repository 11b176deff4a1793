package unnamed

import io.reactivex.Scheduler

/** Resolves links of the news (DependencyModule2): the repository's work on jobScheduler, handed to the link facade. */
class LinkUseCase(
    private val jobScheduler: Scheduler,
    private val newsRepository: NewsRepository,
    private val linkFacade: LinkFacade
)
