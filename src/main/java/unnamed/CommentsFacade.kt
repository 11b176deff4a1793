/*
 * Forwards every CommentsRepository3 call to one of the injected collaborators and adds no logic
 * of its own. Loading, observing, counting, refreshing and cancelling topic comments and new
 * answers all go to getCommentsInteractor. Adding, removing and paging a user's comments go to
 * getUserCommentsInteractor. Votes go to voteForCommentInteractor, and storeComment is answered by
 * checkComment on storeCommentForAnswerInteractor. Because nothing is cached or combined here, any
 * threading, retry or error behaviour of the returned Single and Observable streams comes from
 * those collaborators.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject

class CommentsFacade(
    private val getCommentsInteractor: GetCommentsInteractor,
    private val getUserCommentsInteractor: GetUserCommentsInteractor,
    private val voteForCommentInteractor: VoteForCommentInteractor,
    private val storeCommentForAnswerInteractor: CommentStatusUseCase,
    private val commentComplainReasonsInteractor: CommentsInteractor
) : CommentsRepository3 {

    /**
     * Only cancels work held by getCommentsInteractor; loads started through
     * getUserCommentsInteractor or the vote and store collaborators are not touched.
     */
    override fun stopLoading() {
        getCommentsInteractor.cancel()
    }

    override fun voteForComment(commentId: Long, userId: Long, vote: CommentVote, value: Int): Single<Boolean> {
        return voteForCommentInteractor.vote(commentId, userId, vote, value)
    }

    override fun observeComments(topicId: Long, page: Int): Observable<List<Comment>> {
        return getCommentsInteractor.observe(topicId, page)
    }

    override fun addComments(comments: MutableCollection<CommentEntity>) {
        getUserCommentsInteractor.add(comments)
    }

    /**
     * Arguments are passed through in the same order (page before size), so the interactor defines
     * what flag and sort mean.
     */
    override fun loadComments(topicId: Long, page: Int, size: Int, sort: CommentSorting, flag: Int): Single<AnswersPage> {
        return getCommentsInteractor.load(topicId, page, size, sort, flag)
    }

    override fun removeComments(comments: MutableCollection<CommentEntity>) {
        getUserCommentsInteractor.remove(comments)
    }

    override fun loadUserComments(id: Long, page: Int, size: Int, flag: Int): Single<CommentsPage> {
        return getUserCommentsInteractor.load(id, page, size, flag)
    }

    override fun refreshComments() {
        getCommentsInteractor.refresh()
    }

    /**
     * The Boolean comes straight from checkComment, so what true or false signals is decided by
     * that use case.
     */
    override fun storeComment(comment: Comment): Single<Boolean> = storeCommentForAnswerInteractor.checkComment(comment)

    override fun loadNewAnswerCount(page: Int, profileId: String) = getCommentsInteractor.loadNewAnswerCount(page, profileId)

    override fun loadCommentsByIds(ids: Collection<Long>) = getCommentsInteractor.loadByIds(ids)

    override fun observeCommentCount(): Observable<Int> = getCommentsInteractor.observeCount()

    override fun loadUnreadCount(): Single<Int> = getCommentsInteractor.loadUnreadCount()

    /**
     * A user's comment count is observed through getCommentsInteractor, not
     * getUserCommentsInteractor, so changes made through addComments or removeComments reach it
     * only if the two interactors share state.
     */
    override fun observeUserCommentCount(id: Long, profileId: String) = getCommentsInteractor.observeUserCount(id, profileId)

    override fun loadNewAnswers(page: Int, profileId: String): Single<NewAnswersObject> {
        return getCommentsInteractor.loadNewAnswers(page, profileId)
    }
}
