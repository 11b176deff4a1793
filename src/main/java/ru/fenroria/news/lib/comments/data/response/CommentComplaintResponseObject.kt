/*
 * Holds the result of a comment complaint request: payload, error text, status code and type, each
 * nullable.
 */
package ru.fenroria.news.lib.comments.data.response

data class CommentComplaintResponseObject(
    val data: ComplaintResultData?,
    val error: String?,
    val statusCode: Int?,
    val type: String?
)
