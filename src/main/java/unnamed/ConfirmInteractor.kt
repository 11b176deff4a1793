/*
 * Checks a phone registration code through the auth repository and delivers the answer as a
 * Single.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Confirms a registration by phone with the code sent to the number.
 * The work runs on [jobScheduler]; the result is delivered on [uiScheduler].
 */
class ConfirmInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
) {

    /**
     * subscribeOn puts the repository call on jobScheduler wherever confirm is subscribed from.
     * observeOn then moves only the result and any error onto uiScheduler.
     */
    fun confirm(number: String, code: String): Single<Boolean> =
        authRepository.verifyCode(number, code)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
