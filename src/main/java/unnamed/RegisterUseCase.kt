/*
 * Subscribes to the repository's registration on jobScheduler and delivers the Boolean result on
 * uiScheduler.
 */
package unnamed

import io.reactivex.Scheduler

import io.reactivex.Single

class RegisterUseCase(private val jobScheduler: Scheduler, private val uiScheduler: Scheduler, private val authRepository: AuthRepository) {

    fun register(registerParams: RegisterParams): Single<Boolean> {
        return authRepository.register(registerParams).subscribeOn(jobScheduler).observeOn(uiScheduler)
    }
}
