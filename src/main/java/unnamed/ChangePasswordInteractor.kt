/*
 * Wraps one repository call in the app's threading rule: subscribeOn moves the work to the job
 * scheduler, and observeOn delivers the result on the UI scheduler. The Single is cold, so nothing
 * is sent until a caller subscribes, and each subscription sends the request again.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Sets a new password for a number with the code the server sent to it.
 * The work runs on [jobScheduler]; the result is delivered on [uiScheduler].
 */
class ChangePasswordInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
) {

    /**
     * The Boolean and any error come straight from signUpWithPassword.
     */
    fun changePassword(number: String, code: String, password: String): Single<Boolean> =
        authRepository.signUpWithPassword(number, code, password)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
