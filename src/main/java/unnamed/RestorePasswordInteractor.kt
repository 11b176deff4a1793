/*
 * Wraps the repository's restore call with schedulers only. The Boolean is passed through
 * unchanged, and any error reaches the subscriber.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Starts restoring the password of a login: the server sends a code to a number or a link to an e-mail.
 * The work runs on [jobScheduler]; the result is delivered on [uiScheduler].
 */
class RestorePasswordInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
) {

    /**
     * Nothing is sent until the Single is subscribed, and each subscription sends the request
     * again.
     */
    fun restorePassword(username: String): Single<Boolean> =
        authRepository.sendRestoreRequest(username)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
