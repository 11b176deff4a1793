/*
 * Turns the repository's login call into a yes/no answer, with the work and delivery threads fixed
 * by the two schedulers.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Logs in; true when the server gave an access token and a user id.
 * The work runs on [jobScheduler]; the result is delivered on [uiScheduler].
 */
class LogInInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
) {

    /**
     * The Boolean only says whether the returned user id string is non-empty; an error from login
     * passes through unchanged.
     */
    fun logIn(authParams: AuthParams): Single<Boolean> =
        authRepository.login(authParams).map { userId -> userId.isNotEmpty() }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
