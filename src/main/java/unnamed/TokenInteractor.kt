/*
 * Wraps AuthRepository.getSessionToken so the work subscribes on the job scheduler and the result
 * is delivered on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * The session token for signed requests, renewed when it has expired.
 */
class TokenInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
) {
    fun token(): Single<String> = authRepository.getSessionToken()
        .subscribeOn(jobScheduler)
        .observeOn(uiScheduler)
}
