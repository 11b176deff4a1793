/*
 * Holds one node of a comment tree: its children, its data, its nesting level, an optional parent
 * and a cache timestamp. Equality and hashing cover all five fields, so comparing two comments
 * also compares every descendant through the child lists.
 */
package unnamed

class Comment(
        val childList: List<Comment>,
        val commentData: CommentData,
        val level: Int,
        var parentComment: ParentComment? = null,
        private var cacheTimeStamp: Long = 0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Comment) return false

        if (childList != other.childList) return false
        if (commentData != other.commentData) return false
        if (level != other.level) return false
        if (parentComment != other.parentComment) return false
        // The cache timestamp counts toward equality, so two otherwise identical comments with
        // different timestamps are unequal.
        if (cacheTimeStamp != other.cacheTimeStamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = childList.hashCode()
        result = 31 * result + commentData.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + (parentComment?.hashCode() ?: 0)
        result = 31 * result + cacheTimeStamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "Comment(childList=$childList, commentData=$commentData, level=$level, parentComment=$parentComment, cacheTimeStamp=$cacheTimeStamp)"
    }
}
