/*
 * Declares the comments server's requests and, as default methods, the other names callers use for
 * them. Each default only reorders or converts its arguments and calls a declared method.
 */
package unnamed

import io.reactivex.Single
import ru.fenroria.news.lib.comments.data.response.CommentComplaintResponseObject
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject

/**
 * The comments server as the repository sees it (CommentsRepository over [ApiService]). The calls
 * CommentsRepositoryImpl makes under other names are the same requests; they are mapped below.
 */
interface CommentsApi {

    /** Votes for comment [discussionId] of record [articleId]; gives the comment with its new counts. */
    fun voteComment(discussionId: Long, articleId: Long, vote: CommentVote, commentId: Int): Single<Comment>

    fun getNewComments(commentId: Long, regionId: Int): Single<AnswersPage>

    /** Posts a comment; true once the server took it. */
    fun canComment(commentParams: ChatMessage): Single<Boolean>

    fun getCommentRules(): Single<String>

    /**
     * markAsRead sends its ids through this call unchanged, as one string, with the region parsed
     * from text.
     */
    fun deleteComments(regionId: Int, profileId: String, ids: String): Single<Any>

    /**
     * The four-argument getComments overload also ends here, passing its last argument as
     * regionId.
     */
    fun getUserComments(profileId: Long, page: Int, pageSize: Int, regionId: Int): Single<CommentsPage>

    /** One page of the comment threads of record [profileId]. */
    fun getComments(profileId: Long, page: Int, pageSize: Int, sorting: CommentSorting, regionId: Int): Single<AnswersPage>

    fun getNewAnswers(regionId: Int, profileId: String): Single<NewAnswersObject>

    fun complainComment(profileId: Int, sourceId: Long, replyId: Long, complaintType: Int, text: String): Single<CommentComplaintResponseObject>

    fun getComplaintReasons(regionId: Int): Single<List<NamedCode>>

    /**
     * The String-region overload parses the region and calls this one; a region that is not a
     * number becomes 0.
     */
    fun getNewAnswersCount(regionId: Int, profileId: String): Single<Int>

    /** The first [pageSize] threads of [recordId], newest first (a new comment arrived). */
    fun getAnswersPage(recordId: Long, pageSize: Int): Single<AnswersPage> =
        getComments(recordId, 1, pageSize, CommentSorting.DESCENDING, 0)

    fun getCommentsText(): Single<String> = getCommentRules()

    /** A user's comments; the last argument is the region. */
    fun getComments(recordId: Long, page: Int, pageSize: Int, sorting: Int): Single<CommentsPage> =
        getUserComments(recordId, page, pageSize, sorting)

    /** A record's threads; [depth] is the region the threads are stored under. */
    fun getAnswers(recordId: Long, page: Int, pageSize: Int, sorting: CommentSorting, depth: Int): Single<AnswersPage> =
        getComments(recordId, page, pageSize, sorting, depth)

    /** Votes for comment [commentId] of record [recordId] in region [typeId]. */
    fun voteForComment(recordId: Long, commentId: Long, vote: CommentVote, typeId: Int): Single<Comment> =
        voteComment(commentId, recordId, vote, typeId)

    /** The count of new answers; [userId] is the region setting as stored (a number, else 0). */
    fun getNewAnswersCount(userId: String, profileId: String): Single<Int> =
        getNewAnswersCount(userId.toIntOrNull() ?: 0, profileId)

    /** The complaint reasons of region [userId]. */
    fun getRatedProfiles(userId: Int): Single<List<NamedCode>> = getComplaintReasons(userId)

    /** Marks answers [ids] ("1, 2") read for [profileId]. */
    fun markAsRead(userId: String, profileId: String, ids: String): Single<Any> =
        deleteComments(userId.toIntOrNull() ?: 0, profileId, ids)

    /**
     * type becomes complainComment's first parameter, named profileId there; the remaining
     * arguments keep their order.
     */
    fun sendComplaint(type: Int, recordId: Long, commentId: Long, complaintType: Int, text: String): Single<CommentComplaintResponseObject> =
        complainComment(type, recordId, commentId, complaintType, text)

    /**
     * This compiles only because NewComment is a ChatMessage, and it returns the same Boolean that
     * canComment gives.
     */
    fun postComment(comment: NewComment): Single<Boolean> = canComment(comment)
}
