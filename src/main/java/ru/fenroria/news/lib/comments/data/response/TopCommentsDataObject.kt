/*
 * Top comments split into four lists (negative, popular, positive, votes); any list may be null.
 */
package ru.fenroria.news.lib.comments.data.response

data class TopCommentsDataObject(
        val negative: List<TopCommentObject>?,
        val popular: List<TopCommentObject>?,
        val positive: List<TopCommentObject>?,
        val votes: List<TopCommentObject>?
)
