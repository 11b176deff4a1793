/*
 * Wraps two repository calls so that each runs on the job scheduler and delivers its result on the
 * UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * The stored profile's housekeeping: whether a user is signed in, and forgetting the profile.
 */
class UserProfileInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val userRepository: UserRepositoryContract
) {
    /**
     * subscribeOn moves the repository work off the caller's thread, and observeOn hands the
     * answer back on the UI scheduler.
     */
    fun isLoggedIn(): Single<Boolean> = userRepository.isLoggedIn().subscribeOn(jobScheduler).observeOn(uiScheduler)

    /**
     * Uses the same scheduler pair as isLoggedIn.
     */
    fun clear(): Single<Boolean> = userRepository.clear().subscribeOn(jobScheduler).observeOn(uiScheduler)
}
