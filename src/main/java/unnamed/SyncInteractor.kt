/*
 * Wraps the repository's token refresh with threading.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Fetches a new session token even if the stored one is still valid.
 */
class SyncInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
) {
    /**
     * Subscribes on the job scheduler and delivers the token, or an error, on the UI scheduler.
     */
    fun refresh(): Single<String> = authRepository.refreshToken()
        .subscribeOn(jobScheduler)
        .observeOn(uiScheduler)
}
