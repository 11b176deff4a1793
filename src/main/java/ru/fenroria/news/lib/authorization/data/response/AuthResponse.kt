/*
 * Holds an access token, username and user id, each possibly null.
 */
package ru.fenroria.news.lib.authorization.data.response

class AuthResponse(
        val accessToken: String?,
        val username: String?,
        val userId: String?
)
