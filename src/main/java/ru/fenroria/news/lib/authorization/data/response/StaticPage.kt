/*
 * Page envelope whose data holds the rules text; error, statusCode and type are not read by
 * parse().
 */
package ru.fenroria.news.lib.authorization.data.response

data class StaticPage(
        val data: Data?,
        val error: String?,
        val statusCode: Int?,
        val type: String?
)
