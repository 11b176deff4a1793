/*
 * credentials reads the stored access data on jobScheduler and delivers it on uiScheduler. Nothing
 * runs until the Single is subscribed.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * The signed-in user's stored access data.
 */
class AccountInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
) {
    fun credentials(): Single<AccessData> = authRepository.getStoredCredentials()
        .subscribeOn(jobScheduler)
        .observeOn(uiScheduler)
}
