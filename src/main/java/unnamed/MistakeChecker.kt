/*
 * Sends mistake parameters through NewsRepository, running the request on the job scheduler and
 * delivering the Single's Boolean result on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class MistakeChecker(private val jobScheduler: Scheduler, private val uiScheduler: Scheduler,
                     private val newsRepository: NewsRepository) {


    fun checkMistake(mistakeParams: MistakeParams): Single<Boolean> {
            return newsRepository
                    .sendMistake(mistakeParams)
                    .subscribeOn(jobScheduler)
                    .observeOn(uiScheduler)


    }
}
