/*
 * Wraps logout with the job and UI schedulers; nothing runs until a caller subscribes, and each
 * subscription runs logout again.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Signs the user out: the access token and user id are forgotten.
 */
class ClearSessionInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
) {
    fun clear(): Single<Boolean> = authRepository.logout()
        .subscribeOn(jobScheduler)
        .observeOn(uiScheduler)
}
