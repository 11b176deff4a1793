/*
 * Declares the comment calls the screens use as RxJava streams, plus default methods that rename
 * or reshape them. getPage wraps loadComments into a CommentsContainer with a paging state, and
 * getComments reads through observeComments. The vote, answer, count and new-answers defaults
 * forward to voteForComment, storeComment, loadUnreadCount, observeCommentCount and the Int
 * overload of loadNewAnswers.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject

/**
 * The comments as the screens see them (CommentsFacade; CommentsComponent.commentsRepository()):
 * a record's threads and votes, the user's comments, the answer being written and the new answers
 * to the user. The screens' names for some calls are mapped below.
 */
interface CommentsRepository3 {
    fun stopLoading()
    /**
     * vote passes its record id first and the comment id second, so only the position of each
     * argument counts here, not its name.
     */
    fun voteForComment(commentId: Long, userId: Long, vote: CommentVote, value: Int): Single<Boolean>
    /**
     * getComments calls it with NEW_COMMENTS_PAGE as the page.
     */
    fun observeComments(topicId: Long, page: Int): Observable<List<Comment>>
    fun addComments(comments: MutableCollection<CommentEntity>)
    /**
     * The page loader behind getPage and CommentsLogic. Pages start at 1, and the AnswersPage
     * carries the threads and the total count.
     */
    fun loadComments(topicId: Long, page: Int, size: Int, sort: CommentSorting, flag: Int): Single<AnswersPage>
    fun removeComments(comments: MutableCollection<CommentEntity>)
    fun loadUserComments(id: Long, page: Int, size: Int, flag: Int): Single<CommentsPage>
    fun refreshComments()
    /**
     * Reached through answer.
     */
    fun storeComment(comment: Comment): Single<Boolean>
    fun loadNewAnswerCount(page: Int, profileId: String): Single<Int>
    fun loadCommentsByIds(ids: Collection<Long>): Completable
    /**
     * Both observeCommentsCount and observeCount return exactly this stream.
     */
    fun observeCommentCount(): Observable<Int>
    fun loadUnreadCount(): Single<Int>
    fun observeUserCommentCount(id: Long, profileId: String): Observable<Int>
    /**
     * The String overload converts the user id with toIntOrNull, so "17" gives 17 and "abc" gives
     * 0.
     */
    fun loadNewAnswers(page: Int, profileId: String): Single<NewAnswersObject>

    /** Votes for comment [commentId] of record [feedId] in region [sourceType]. */
    fun vote(feedId: Long, commentId: Long, vote: CommentVote, sourceType: Int): Single<Boolean> =
        voteForComment(feedId, commentId, vote, sourceType)

    /**
     * Page [page] (from 1) of article [articleId]'s comment threads in the order [sorting], for a
     * paged list: the threads, the article's total and how paging stands ([type]: the region).
     */
    fun getPage(articleId: Long, page: Int, size: Int, sorting: CommentSorting, type: Int): Single<CommentsContainer> =
        loadComments(articleId, page, size, sorting, type)
            .map { CommentsContainer(it.comments, it.count, PaginationState(size, it.count)) }

    /**
     * The article's first comments again each time someone posts a new thread on it (the
     * new-comments socket; an event about another record gives an empty list). [type] is the
     * record's kind, which the socket's events don't carry.
     */
    fun getComments(articleId: Long, type: Int): Observable<List<Comment>> =
        observeComments(articleId, NEW_COMMENTS_PAGE)

    /** Keeps [comment] as the one the user answers. */
    fun answer(comment: Comment): Single<Boolean> = storeComment(comment)

    /** Asks the server for the count of new answers (stored, so observers see it). */
    fun updateCommentsCount(): Single<Int> = loadUnreadCount()

    fun observeCommentsCount(): Observable<Int> = observeCommentCount()

    fun observeCount(): Observable<Int> = observeCommentCount()

    /** The new answers to user [userId] (region setting as stored: a number, else 0). */
    fun loadNewAnswers(userId: String, profileId: String): Single<NewAnswersObject> =
        loadNewAnswers(userId.toIntOrNull() ?: 0, profileId)

    /**
     * Forgets the new answers shown: they are marked read on the server as the profile deletes
     * them (loadCommentsByIds); nothing else is held here.
     */
    fun clearNewAnswers() {}

    /**
     * NEW_COMMENTS_PAGE is what getComments passes in observeComments' page position.
     */
    companion object {
        /** How many of an article's first threads a new comment brings back. */
        const val NEW_COMMENTS_PAGE = 20
    }
}
