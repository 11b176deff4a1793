/*
 * Loads the news container for a page key, query and page. If the container has items but its
 * state is expired, it loads the container again with the fourth ListParams argument set to true.
 * It then fetches the description for the news id and wraps it into PollVotes. The work runs on
 * jobScheduler and results arrive on uiScheduler.
 */
package unnamed

import io.reactivex.Scheduler as Scheduler2

class NewsDetailsUseCase(
        private val jobScheduler: Scheduler2,
        private val uiScheduler: Scheduler2,
        private val newsRepository: NewsRepository
) {

    fun loadNewsDetails(pageKey: Long?, query: String?, page: Int): AsyncSingle<PollVotes> =
            newsRepository.loadNewsContainer(ListParams(pageKey = pageKey, query = query, page = page))
                    .flatMap({ newsDetails ->
                        if (newsDetails.news().items().isNotEmpty() && PollVotes.isExpired(newsDetails.news().state())) {
                            // The reloaded container is used as it comes back, even if it is still
                            // expired or now empty.
                            newsRepository.loadNewsContainer(ListParams(pageKey, query, page, true))
                        } else {
                            AsyncSingle.just(newsDetails)
                        }
                    })
                    .flatMap({ newsDetails ->
                        if (newsDetails.news().items().isEmpty()) {
                            // Empty items skip the description request and yield the empty
                            // PollVotes.
                            AsyncSingle.just(PollVotes.empty())
                        } else {
                            newsRepository.getDescription(newsDetails.news().id(), page)
                                    .map(NewsDetailsMapper(newsDetails))
                        }
                    })
                    .subscribeOn(jobScheduler)
                    .observeOn(uiScheduler)
}
