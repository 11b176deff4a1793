/*
 * Runs the repository's phone-number check on the job scheduler and delivers its Boolean result on
 * the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler as Scheduler2
import io.reactivex.Single

class PhoneNumberChecker(
    private val jobScheduler: Scheduler2,
    private val uiScheduler: Scheduler2,
    private val authRepository: AuthRepository
) {

    fun checkNumber(number: String): Single<Boolean> {
        return authRepository.checkPhoneNumber(number)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }
}
