/*
 * Fetches a comment answer for a city and publication. If the user is authorized at the moment the
 * repository emits, it attaches their profile; otherwise it rebuilds the answer with a null
 * profile. The fetch and the mapping run on jobScheduler, and the result is delivered on
 * uiScheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class CommentsWeatherInteractor(
        private val jobScheduler: Scheduler,
        private val uiScheduler: Scheduler,
        private val commentsRepository: CommentsRepository2,
        private val authFacade: AuthFacade,
        private val profileFacade: ProfileFacade
) {

    fun observeWeather(publicationId: Long, cityId: Long): Single<CommentAnswer> =
            commentsRepository
                    .getCommentAnswer(cityId, publicationId)
                    .flatMap { comment ->
                        val source = if (authFacade.isAuthorized()) {
                            profileFacade
                                    .getProfile(false)
                                    .map(ProfileAttachFunction(comment, cityId, publicationId))
                        } else {
                            Single.just(
                                    CommentAnswer(null, comment.commentId, comment.authorName, comment.flag,
                                            comment.text, cityId, publicationId)
                            )
                        }
                        source
                    }
                    .subscribeOn(jobScheduler)
                    .observeOn(uiScheduler)
}
