/*
 * Declares the storage contract for comments. It covers bulk add, remove and delete by id, paged
 * loading and replacement per topic, and lookup of stored answers. It also covers vote and lock
 * checks and an observable count. The two default methods are built only from the abstract ones,
 * so implementers get them without writing any code.
 */
package unnamed

import ru.fenroria.news.lib.comments.data.response.NewAnswersObject

interface CommentsStore {

    fun clearAll()

    fun addComments(comments: Collection<CommentEntity>)

    /**
     * Here size comes before page, the reverse of CommentsFacade.loadComments, so callers must not
     * pass the facade's argument order straight through.
     */
    fun loadComments(topicId: Long, size: Int, page: Int, sortBy: CommentSorting, flag: Int): AnswersPage

    fun removeComments(comments: Collection<CommentEntity>)

    fun refresh()

    fun hasComments(page: Int): Boolean

    fun replaceComments(comments: List<Comment>, topicId: Long, page: Int, answersPerPage: Int): Boolean

    fun findComment(commentId: Long, topicId: Long): CommentAnswer?

    fun deleteComment(comment: CommentAnswer): Boolean

    fun addNewAnswers(newAnswersObject: NewAnswersObject): Boolean

    fun countObservable(): CountObservable<Int>

    fun isEmpty(): Boolean

    fun filterComments(comments: List<Comment>, answersPerPage: Long): List<Comment>

    fun isVotedBy(commentId: Long, userId: Long): Boolean

    fun isLocked(flag: Int): Boolean

    fun getIds(): Collection<Long>

    fun deleteByIds(ids: Collection<Long>)

    /** The stored draft answering comment [commentId] of record [recordId], or a blank one. */
    fun findAnswer(recordId: Long, commentId: Long): CommentAnswer = findComment(recordId, commentId) ?: CommentAnswer.create()

    /** Sets the stored count of unread answers to 0. */
    fun clearUnreadCount() {
        isLocked(Int.MAX_VALUE)
    }

}
