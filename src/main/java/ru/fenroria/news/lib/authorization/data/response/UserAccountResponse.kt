/*
 * Account reply for parse(): a null login or avatar becomes an empty string there, while the
 * non-null hasProfile passes through unchanged.
 */
package ru.fenroria.news.lib.authorization.data.response

class UserAccountResponse (
        private val login: String?,
        private val avatar: String?,
        private val hasProfile: Boolean
) {
    fun getAvatar() : String? {
        return avatar
    }

    fun getHasProfile() : Boolean {
        return hasProfile
    }

    fun getLogin() : String? {
        return login
    }
}
