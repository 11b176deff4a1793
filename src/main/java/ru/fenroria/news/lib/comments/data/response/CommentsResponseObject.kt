/*
 * Top-level response pairing the comment tree with its top comments.
 */
package ru.fenroria.news.lib.comments.data.response

data class CommentsResponseObject(
        val comments: CommentsObject?,
        val top_comments: TopCommentsObject?
)
