/*
 * Outer profile reply; a null profile makes parse() return all defaults.
 */
package ru.fenroria.news.lib.authorization.data.response

class UserProfileResponse(
        private val profile: UserProfileObject?
) {
    fun getProfile(): UserProfileObject? {
        return profile
    }
}
