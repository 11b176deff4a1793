/*
 * Wraps the comments repository's two calls, loading comments and sending a complaint, so that the
 * repository work subscribes on the job scheduler and results arrive on the UI scheduler. Both
 * methods pass their arguments through unchanged.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

import ru.fenroria.news.lib.comments.data.response.CommentComplaintResponseObject

class CommentsInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val commentsRepository: CommentsRepository2
) {

    fun loadComments(commentId: Int): Single<List<NamedCode>> {
        return commentsRepository.fetchComments(commentId)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

    fun sendComplaint(
        commentId: Int, ownerId: Long, authorId: Long, reasonId: Int, text: String
    ): Single<CommentComplaintResponseObject> {
        return commentsRepository.sendComplaint(commentId, ownerId, authorId, reasonId, text)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }

}
