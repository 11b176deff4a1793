/*
 * Stories response envelope holding a status code, error text and a list of stories.
 */
package ru.fenroria.news.lib.news.data.response

data class StoriesResponse(
        val statusCode: Int? = null,
        val error: String? = null,
        val data: List<StoriesResponseObject>? = null
)
