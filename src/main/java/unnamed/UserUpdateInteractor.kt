/*
 * Chains the profile update and a fresh read into one Single that runs on the job scheduler and is
 * delivered on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Sends the signed-in user's edited profile and stores what the server answers.
 */
class UserUpdateInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val userRepository: UserRepositoryContract,
    private val preferencesFacade: PreferencesFacade
) {
    /**
     * The region is read from preferences once for each step. flatMap discards verifyProfile's
     * Boolean, so an answer of false still leads to the read; only an error stops the chain.
     */
    fun update(profile: Profile): Single<Profile> =
        userRepository.verifyProfile(profile, preferencesFacade.getRegionId(), null)
            // the profile as the server now has it (the public profile read needs no session token)
            .flatMap { userRepository.getUserById(profile.id.toString(), preferencesFacade.getRegionId()) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
