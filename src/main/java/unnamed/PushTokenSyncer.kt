/*
 * Looks up the user id for the auth params and, when that id is non-empty, passes it to the push
 * manager as the token.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class PushTokenSyncer(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository,
    private val pushManager: PushManager
) {

    /**
     * Emits false for an empty id without touching the push manager. The lookup runs on
     * jobScheduler and the result is delivered on uiScheduler.
     */
    fun syncPushToken(authParams: AuthParams): Single<Boolean> = authRepository.getUserId(authParams)
        .doOnSuccess { userId -> if(userId.isNotEmpty()) pushManager.setToken(userId) }
        .map { it.isNotEmpty() }
        .subscribeOn(jobScheduler)
        .observeOn(uiScheduler)
}
