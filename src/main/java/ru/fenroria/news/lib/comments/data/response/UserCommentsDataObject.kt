/*
 * Holds one page of user comments with error, status code, meta and type, all nullable.
 */
package ru.fenroria.news.lib.comments.data.response

data class UserCommentsDataObject(
        val data: List<UserCommentObject>?,
        val error: String?,
        val statusCode: Int?,
        val meta: MetaObject?,
        val type: String?
)
