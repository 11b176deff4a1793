/*
 * Registration result: a nullable user id and a nullable confirmed flag behind getters.
 */
package ru.fenroria.news.lib.authorization.data.response

class RegisterResponse(
        private val userId: String?,
        private val confirmed: Boolean?
) {

    fun getConfirmed() : Boolean? {
        return confirmed
    }

    fun getUserId(): String? {
        return userId
    }
}
