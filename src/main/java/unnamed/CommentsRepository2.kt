/*
 * Declares the comments data operations, mostly as RxJava Single, Observable or Completable: paged
 * threads and answers, votes, answer drafts, new-answer counts and lists, complaints, posting,
 * read marks and caching. The three default methods give other callers' names to
 * setCurrentComment, getRatedProfiles and findAnswer, so an implementation supplies only the
 * abstract members.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.fenroria.news.lib.comments.data.response.CommentComplaintResponseObject
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject

/**
 * The comments repository (CommentsRepositoryImpl): the server through [CommentsApi], the stored
 * threads, drafts and new answers, and the new-comments socket. The interactors' names for a few
 * calls are mapped below.
 */
interface CommentsRepository2 {
    fun observeNewComments(recordId: Long, pageSize: Int): Observable<List<Comment>>
    fun getCommentsText(): Single<String>
    /**
     * Sorting here is a plain Int, unlike getAnswers, which takes a CommentSorting.
     */
    fun getComments(recordId: Long, page: Int, pageSize: Int, sorting: Int): Single<CommentsPage>
    fun getAnswers(recordId: Long, page: Int, pageSize: Int, sorting: CommentSorting, depth: Int): Single<AnswersPage>
    /**
     * Also reached as requestCommentStatus.
     */
    fun setCurrentComment(comment: Comment): Single<Boolean>
    fun hasVote(recordId: Long, commentId: Long): Single<Boolean>
    fun saveAnswer(commentAnswer: CommentAnswer): Single<Boolean>
    fun voteForComment(recordId: Long, commentId: Long, vote: CommentVote, typeId: Int): Single<Boolean>
    fun clear()
    fun observeNewAnswersCount(delay: Long, profileId: String): Observable<Int>
    fun getNewAnswersCount(): Single<Int>
    fun getCommentsCount(articleId: Int, profileId: String): Single<Int>
    /**
     * Also reached as fetchComments, which passes its argument straight through.
     */
    fun getRatedProfiles(userId: Int): Single<List<NamedCode>>
    fun getNewAnswers(userId: Int, profileId: String): Single<NewAnswersObject>
    /**
     * Completes without a value; errors arrive through onError.
     */
    fun markAsRead(ids: Collection<Long>): Completable
    /**
     * Also reached as getCommentAnswer, with the record id first and the comment id second.
     */
    fun findAnswer(recordId: Long, commentId: Long): Single<CommentAnswer>
    fun sendComplaint(type: Int, recordId: Long, commentId: Long, complaintType: Int, complaintText: String): Single<CommentComplaintResponseObject>
    fun observeUnreadCount(): Observable<Int>
    fun postComment(commentParams: NewComment): Single<Boolean>
    fun syncPendingReads()
    fun cacheComments(comments: Collection<CommentEntity>)
    fun cacheAnswers(comments: Collection<CommentEntity>)

    /** Keeps [comment] as the one being answered (CommentStatusUseCase). */
    fun requestCommentStatus(comment: Comment): Single<Boolean> = setCurrentComment(comment)

    /** The complaint reasons of region [commentId] (CommentsInteractor). */
    fun fetchComments(commentId: Int): Single<List<NamedCode>> = getRatedProfiles(commentId)

    /** The stored draft answering comment [publicationId] of record [cityId]. */
    fun getCommentAnswer(cityId: Long, publicationId: Long): Single<CommentAnswer> = findAnswer(cityId, publicationId)
}
