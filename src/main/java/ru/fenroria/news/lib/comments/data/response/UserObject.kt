/*
 * Holds a comment author's profile fields, each one nullable, as read from the response.
 */
package ru.fenroria.news.lib.comments.data.response

data class UserObject(
        val avatar: String?,
        val email: String?,
        val id: Long?,
        val link: String?,
        val nick: String?,
        val sex: String?,
        val trusted: Boolean?
)
