/*
 * Ban-check reply; its parse() reads only status, and detail and the non-null title are simply
 * exposed.
 */
package ru.fenroria.news.lib.authorization.data.response

class UserBanResponse(
        private val detail: String?,
        private val status: String?,
        private val title: String
) {
    fun getDetail() : String? {
        return detail
    }

    fun getStatus() : String? {
        return status
    }

    fun getTitle() : String {
        return title
    }
}
