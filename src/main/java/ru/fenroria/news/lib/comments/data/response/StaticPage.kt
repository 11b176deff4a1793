/*
 * Response envelope with payload, error, status code and type, all nullable.
 */
package ru.fenroria.news.lib.comments.data.response

data class StaticPage(
    val data: Data?,
    val error: String?,
    val statusCode: Int?,
    val type: String?
)
