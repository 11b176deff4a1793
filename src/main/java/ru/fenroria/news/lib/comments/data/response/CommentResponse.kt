/*
 * Converts raw comment responses into page, comment, user and top-comment models, replacing each
 * missing field with an empty string, zero or false. The threaded path walks each branch
 * recursively and flags comments whose id is among the top comments. The flat path turns each item
 * into a childless comment. Complaint reasons become id and name pairs.
 */
package ru.fenroria.news.lib.comments.data.response

import unnamed.AnswersPage
import unnamed.Comment
import unnamed.CommentData
import unnamed.NamedCode
import unnamed.TopCommentItem as TopComment
import unnamed.TopComments

/**
 * Returns an empty page unless at least one branch exists; top comments are parsed first so their
 * ids can mark matching comments in the tree.
 */
fun CommentsResponseObject.parseToCommentsContainer(): AnswersPage {

    val commentBranches: List<CommentObject>? = comments?.data?.commentBranches

    if (!commentBranches.isNullOrEmpty()) {
        val topComments = top_comments?.data?.parse()

        // Ids of all top comments; stays empty when there are none, so no comment gets flagged.
        val hashTopComments = HashSet<Long>()
        if (topComments != null && topComments.all.isNotEmpty()) {
            for (topComment in topComments.all) {
                hashTopComments.add(topComment.id)
            }
        }

        val listHash = ArrayList<Comment>()
        for (commentDataObject in commentBranches.withIndex()) {
            // Each root starts at level 0 with its position in the branch list as its order
            // number; roots that parse to null are skipped.
            val comment = commentDataObject.value.parse(0, commentDataObject.index, hashTopComments)
            if (comment != null) {
                listHash.add(comment)
            }
        }

        val counterContent: Long? = comments?.data?.meta?.commentsCount
        // A missing comment count becomes 0.
        return AnswersPage(listHash, topComments, counterContent ?: 0)
    }
    return AnswersPage(emptyList())

}

fun NewCommentsResponseObject.parseToCommentsContainer(): AnswersPage {
    val data = this.comments?.data?.data
    if (!data.isNullOrEmpty()) {
        val listHash = ArrayList<Comment>()
        data.forEach { dataItem ->
            listHash.add(dataItem.parse())
        }
        // Flat list with no top comments and a fixed count of 1.
        return AnswersPage(listHash, null, 1)
    }
    return AnswersPage(emptyList())
}

/**
 * Returns null when data is missing or text is null or empty, which also discards that comment's
 * whole subtree. Children get level + 1 but keep the root's order number, so a grandchild of
 * branch 2 has level 2 and order 2. inTop comes from the id set, not from the response's own inTop
 * field.
 */
fun CommentObject.parse(level: Int, orderNumber: Int, hashTopComments: HashSet<Long>): Comment? {
    val commentData = this.data
    if (commentData != null && !commentData.isEmpty()) {
        val children = ArrayList<Comment>()
        if (!this.children.isNullOrEmpty()) {
            for (commentChild in this.children) {
                val c = commentChild.parse(level + 1, orderNumber, hashTopComments)
                if (c != null) {
                    children.add(c)
                }
            }
        }
        val commentDataItem = CommentData(
                commentData.date ?: "",
                commentData.id ?: 0,
                hashTopComments.contains(commentData.id),
                commentData.parentId ?: 0,
                orderNumber,
                commentData.text ?: "",
                commentData.user.parse(),
                commentData.votesMinus ?: 0,
                commentData.votesPlus ?: 0
        )
        return Comment(children, commentDataItem, level)
    }
    return null
}

/**
 * A null user yields one with empty strings, id 0 and trusted false.
 */
fun UserObject?.parse(): unnamed.UserObject {
    return if (this != null) {
        unnamed.UserObject(
            this.avatar ?: "",
            this.email ?: "",
            this.id ?: 0,
            this.link ?: "",
            this.nick ?: "",
            this.sex ?: "",
            this.trusted ?: false
        )
    } else {
        unnamed.UserObject(
            "",
            "",
            0,
            "",
            "",
            "",
            false
        )
    }
}

/**
 * Unlike the tree parser, this keeps empty-text comments, reads inTop from the response and sets
 * order number and level to 0 with no children.
 */
fun CommentDataResponseObject.parse(): Comment {
    return Comment(
            emptyList(),
            CommentData(
                    this.date ?: "",
                    this.id ?: 0,
                    this.inTop ?: false,
                    this.parentId ?: 0,
                    0,
                    this.text ?: "",
                    this.user.parse(),
                    this.votesMinus ?: 0,
                    this.votesPlus ?: 0
            ),
            0
    )
}

/**
 * Null input gives null; each list (negative, popular, positive, votes, in that order) becomes
 * empty when null or empty.
 */
fun TopCommentsDataObject?.parse(): TopComments? {
    return if (this == null) null else {
        TopComments(
                if (this.negative.isNullOrEmpty()) emptyList() else this.negative.parse(),
                if (this.popular.isNullOrEmpty()) emptyList() else this.popular.parse(),
                if (this.positive.isNullOrEmpty()) emptyList() else this.positive.parse(),
                if (this.votes.isNullOrEmpty()) emptyList() else this.votes.parse()
        )
    }
}

private fun List<TopCommentObject>.parse(): List<TopComment> {
    val result = ArrayList<TopComment>()
    for (comment in this) {
        result.add(
                TopComment(
                        comment.childrenCount ?: 0,
                        comment.date ?: "",
                        comment.id ?: 0,
                        comment.rating ?: 0,
                        comment.text ?: "",
                        comment.user.parse(),
                        comment.votes ?: 0,
                        comment.votesMinus ?: 0,
                        comment.votesPlus ?: 0
                )
        )
    }
    return result
}

fun CommentsComplaintReasonsResponseObject.parse(): List<NamedCode> {
    val result = ArrayList<NamedCode>()
    // A null or empty data list yields an empty result.
    if (!this.data.isNullOrEmpty()) {
        for (complaintReasonData in this.data) {
            result.add(NamedCode(complaintReasonData.id ?: 0, complaintReasonData.name ?: ""))
        }
    }
    return result
}
