/*
 * Gets the installation's device id from the auth repository and delivers it on uiScheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * The id this installation sends with its requests.
 */
class SessionInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
) {
    /**
     * There is no defer, so getDeviceId() is called at once on the caller's thread. Only
     * subscription to the Single it returns moves to jobScheduler.
     */
    fun deviceId(): Single<String> = authRepository.getDeviceId()
        .subscribeOn(jobScheduler)
        .observeOn(uiScheduler)
}
