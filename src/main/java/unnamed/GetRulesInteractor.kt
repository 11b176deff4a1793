/*
 * Returns the auth repository's fetchNewToken result, subscribed on the job scheduler and
 * delivered on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Loads the text of the rules page (the provider's getToken reads the rules).
 * The work runs on [jobScheduler]; the result is delivered on [uiScheduler].
 */
class GetRulesInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
) {

    /**
     * Errors from fetchNewToken reach the subscriber on uiScheduler.
     */
    fun getRules(): Single<String> =
        authRepository.fetchNewToken()
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
