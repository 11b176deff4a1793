/*
 * Wraps user and token lookups in RxJava Singles that run on the job scheduler and deliver results
 * on the UI scheduler. Every call except fetchUserById starts from the token facade's access data.
 * hasAccess and syncUser then pass its user id, and syncUser also its token, to the repository
 * along with the region id.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single
class UserSessionManager(
  private val jobScheduler: Scheduler,
  private val uiScheduler: Scheduler,
  private val tokenAccessFacade: TokenAccessFacade,
  private val userRepository: UserRepositoryContract,
  private val preferencesFacade: PreferencesFacade,
) {

  /**
   * The region id is read inside flatMap after access data arrives, so it reflects the setting at
   * that moment.
   */
  fun hasAccess(uid: Long): Single<Boolean> {
    return tokenAccessFacade.getAccessData()
      .flatMap { userRepository.hasAccess(uid.toString(), it.userId(), preferencesFacade.getRegionId()) }
      .subscribeOn(jobScheduler)
      .observeOn(uiScheduler)
  }
  fun getToken(): Single<String> {
    return tokenAccessFacade.getAccessData()
      .map { it.token() }
      .subscribeOn(jobScheduler)
      .observeOn(uiScheduler)
  }
  fun syncUser(force: Boolean): Single<Profile> {
    return tokenAccessFacade.getAccessData()
      .flatMap { userRepository.loadProfile(it.token(), it.userId(), preferencesFacade.getRegionId(), force) }
      .subscribeOn(jobScheduler)
      .observeOn(uiScheduler)
  }
  /**
   * Needs no access data; the region id is read when this method is called, not on subscription.
   */
  fun fetchUserById(uid: Long): Single<Profile> {
    return userRepository.getUserById(uid.toString(), preferencesFacade.getRegionId())
      .subscribeOn(jobScheduler)
      .observeOn(uiScheduler)
  }

  /** The signed-in user's id, "" for a guest. */
  fun getUserId(): Single<String> {
    return tokenAccessFacade.getAccessData()
      .map { it.userId() }
      .subscribeOn(jobScheduler)
      .observeOn(uiScheduler)
  }
}
