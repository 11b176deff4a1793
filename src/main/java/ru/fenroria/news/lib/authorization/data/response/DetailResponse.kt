/*
 * Read-only holder of a numeric status plus detail and title texts, each nullable and returned
 * unchanged.
 */
package ru.fenroria.news.lib.authorization.data.response

class DetailResponse(
        private val status: Int?,
        private val detail: String?,
        private val title: String?
) {

    fun getDetail(): String? {
        return detail
    }

    fun getStatus(): Int? {
        return status
    }

    fun getTitle(): String? {
        return title
    }
}
