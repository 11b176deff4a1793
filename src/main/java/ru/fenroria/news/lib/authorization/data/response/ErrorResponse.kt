/*
 * Status and detail, both nullable strings; unlike DetailResponse, status here is text.
 */
package ru.fenroria.news.lib.authorization.data.response

class ErrorResponse(
        private val status: String?,
        private val detail: String?
) {

    fun getDetail(): String? {
        return detail
    }

    fun getStatus(): String? {
        return status
    }
}
