/*
 * Middle wrapper in the profile chain; its data may be null.
 */
package ru.fenroria.news.lib.authorization.data.response

class UserProfileObject(
        private val data: UserProfileData?
) {
    fun getData(): UserProfileData? {
        return data
    }
}
