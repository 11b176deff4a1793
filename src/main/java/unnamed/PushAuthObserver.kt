/*
 * Reports the auth state once. The lookup runs on the job scheduler, and a true result notifies
 * the push manager on that same thread. Only after that is the result delivered on the UI
 * scheduler.
 */
package unnamed

import io.reactivex.Scheduler as Scheduler2
import io.reactivex.Single

class PushAuthObserver(
    private val jobScheduler: Scheduler2,
    private val uiScheduler: Scheduler2,
    private val authRepository: AuthRepository,
    private val pushManager: PushManager
) {
    fun observeAuthChanges(): Single<Boolean> {
        return authRepository.observeAuthState()
            .doOnSuccess { if (it) pushManager.onUserAuthorized() }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }
}
