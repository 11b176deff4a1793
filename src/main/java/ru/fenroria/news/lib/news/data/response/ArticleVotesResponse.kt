/*
 * Vote result as a string plus an integer status, both null by default.
 */
package ru.fenroria.news.lib.news.data.response

data class ArticleVotesResponse(
        val vote: String? = null,
        val status: Int? = null
)
