/*
 * Logs out through the repository, then clears the push user data only on success; a failed logout
 * leaves the push data in place.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Signs the user out and unties the pushes from the user.
 */
class SectionInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository,
    private val pushManager: PushManager
) {
    fun logout(): Single<Boolean> = authRepository.logout()
        .doOnSuccess { pushManager.clearUserData() }
        .subscribeOn(jobScheduler)
        .observeOn(uiScheduler)
}
