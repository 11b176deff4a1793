/*
 * Pairs a comment's data with its reply subtrees, forming a recursive tree.
 */
package ru.fenroria.news.lib.comments.data.response

data class CommentObject(
        val data: CommentDataResponseObject?,
        val children: List<CommentObject>?
)
