/*
 * Looks users up through AuthEndpoints; an update sets only the sent fields on the user object
 * that lookup returned, and every profile answer maps missing strings to empty and confirmed to
 * trusted, false when absent.
 */
package stubs.server

import com.google.gson.JsonObject

/**
 * The user API of https://news.example (host "news"), over the users AuthEndpoints keeps (the
 * account's UserProfileProviderImpl calls it; the comments screens need the signed-in user's
 * profile):
 *
 * - GET  user/profile ?userId&regionId       {"profile": {"data": {id, nick, sex, avatar, link,
 *                                            email, about, birthday, registerDate, trusted}}};
 *                                            404 for an unknown user
 * - GET  user/account, header X-App-Auth     {"login", "avatar", "hasProfile"}; 401 without a
 *                                            valid token
 * - POST user/profile {nick, about, sex, birthday, avatar}, header X-App-Auth: the changed profile
 */
object UserEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Hosts.NEWS, "user/profile") { call ->
            val userId = call.require("userId")
            val user = AuthEndpoints.users(call).firstOrNull { it.str("userId") == userId }
                ?: return@get Answer.error(404, "no such user")
            Answer.json(profile(user))
        }
        routes.get(Hosts.NEWS, "user/account") { call ->
            val user = AuthEndpoints.userByToken(call, call.header("X-App-Auth"))
                ?: return@get Answer.error(401, "sign in first")
            Answer.json(mapOf("login" to user.str("login"), "avatar" to user.str("avatar").orEmpty(), "hasProfile" to !user.str("nick").isNullOrEmpty()))
        }
        routes.post(Hosts.NEWS, "user/profile") { call ->
            val user = AuthEndpoints.userByToken(call, call.header("X-App-Auth"))
                ?: return@post Answer.error(401, "sign in first")
            listOf("nick", "about", "sex", "birthday", "avatar").forEach { field ->
                call.param(field)?.let { user.addProperty(field, it) }
            }
            Answer.json(profile(user))
        }
    }

    private fun profile(user: JsonObject): Map<String, Any?> = mapOf(
        "profile" to mapOf(
            "data" to mapOf(
                "id" to user.str("userId")?.toLongOrNull(),
                "nick" to user.str("nick").orEmpty(),
                "sex" to user.str("sex").orEmpty(),
                "avatar" to user.str("avatar").orEmpty(),
                "link" to "/user/${user.str("userId")}/",
                "email" to user.str("email").orEmpty(),
                "about" to user.str("about").orEmpty(),
                "birthday" to user.str("birthday").orEmpty(),
                "registerDate" to user.str("registerDate").orEmpty(),
                "trusted" to (user.get("confirmed")?.asBoolean ?: false)
            )
        )
    )
}
