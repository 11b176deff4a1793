package stubs.server

import com.google.gson.JsonObject
import java.util.UUID

/**
 * The account API, on https://news.example (host "news"). Users are seeded from
 * data/auth.json and kept in memory with what clients register; credentials, sessions and
 * confirmation codes are checked for real. Errors carry the server texts the app's error mapper
 * (RxErrorMapper.parseErrorResponse) recognises, as {"status": "<code>", "detail": "<text>"}.
 *
 * - POST auth/session                 a new session: {"publicKey", "expiresIn"} (seconds)
 * - POST auth/login {login,password}  {"accessToken","username","userId"}; 400 wrong password,
 *                                     400 unknown login, 403 blocked user
 * - GET  auth/rules                   {"static_page": {"data": {"text"}}}
 * - POST auth/register ?login&password, header X-App-Session   {"userId","confirmed"}; an e-mail
 *                                     is confirmed at once, a phone number waits for its code
 * - POST auth/code ?login, X-App-Session        sends the code again: {"status":200}
 * - POST auth/confirm ?login&code, X-App-Session  {"userId","confirmed":true}
 * - POST auth/restore ?login, X-App-Session     {"restoreType": "phone"|"email"}
 * - POST auth/password ?login&code&password, X-App-Session   {"status":200}
 *
 * The confirmation code the stand-in "sends" is the data file's "confirmationCode".
 */
object AuthEndpoints : Endpoints {

    private const val USERS = "auth.users"
    private const val SESSIONS = "auth.sessions"

    override fun register(routes: Routes) {
        routes.post(Hosts.NEWS, "auth/session") { call ->
            val key = "sess-" + UUID.randomUUID().toString()
            call.data.store(SESSIONS).add(JsonObject().apply { addProperty("key", key) })
            Answer.json(mapOf("publicKey" to key, "expiresIn" to 3600))
        }
        routes.post(Hosts.NEWS, "auth/login") { call ->
            val login = call.param("login").orEmpty().trim()
            val password = call.param("password").orEmpty()
            val user = findUser(call, login) ?: return@post fail(400, "Пользователь не найден")
            when {
                user.get("blocked")?.asBoolean == true -> fail(403, "Пользователь деактивирован")
                user.get("confirmed")?.asBoolean == false -> fail(400, "Пользователь не найден")
                user.get("password").asString != password -> fail(400, "Неверно введён логин или пароль")
                else -> {
                    val token = "acc-" + UUID.randomUUID().toString()
                    user.addProperty("accessToken", token)
                    Answer.json(mapOf("accessToken" to token, "username" to user.get("nick").asString, "userId" to user.get("userId").asString))
                }
            }
        }
        routes.get(Hosts.NEWS, "auth/rules") { call ->
            val text = call.data.obj("auth").get("rules").asString
            Answer.json(mapOf("static_page" to mapOf("data" to mapOf("text" to text), "statusCode" to 200, "type" to "rules")))
        }
        routes.post(Hosts.NEWS, "auth/register") { call ->
            checkSession(call)
            val login = call.require("login").trim()
            val password = call.require("password")
            if (findUser(call, login) != null) return@post fail(400, "Пользователь уже существует")
            val users = users(call)
            val id = (users.maxOfOrNull { it.get("userId").asString.toLong() } ?: 100L) + 1
            val byMail = login.contains('@')
            users.add(JsonObject().apply {
                addProperty("userId", id.toString())
                addProperty("login", login)
                addProperty("password", password)
                addProperty("nick", if (byMail) login.substringBefore('@') else "user$id")
                addProperty("confirmed", byMail)
            })
            Answer.json(mapOf("userId" to id.toString(), "confirmed" to byMail))
        }
        routes.post(Hosts.NEWS, "auth/code") { call ->
            checkSession(call)
            findUser(call, call.require("login").trim()) ?: return@post fail(400, "Пользователь не найден")
            Answer.json(mapOf("status" to 200, "title" to "code sent", "detail" to ""))
        }
        routes.post(Hosts.NEWS, "auth/confirm") { call ->
            checkSession(call)
            val user = findUser(call, call.require("login").trim()) ?: return@post fail(400, "Пользователь не найден")
            if (call.param("code") != code(call)) return@post fail(400, "Неверный код")
            user.addProperty("confirmed", true)
            Answer.json(mapOf("userId" to user.get("userId").asString, "confirmed" to true))
        }
        routes.post(Hosts.NEWS, "auth/restore") { call ->
            checkSession(call)
            val login = call.require("login").trim()
            findUser(call, login) ?: return@post fail(400, "Пользователь с таким логином не найден")
            Answer.json(mapOf("restoreType" to if (login.contains('@')) "email" else "phone"))
        }
        routes.post(Hosts.NEWS, "auth/password") { call ->
            checkSession(call)
            val user = findUser(call, call.require("login").trim()) ?: return@post fail(400, "Пользователь с таким логином не найден")
            if (call.param("code") != code(call)) return@post fail(400, "Неверный код")
            val password = call.require("password")
            if (password == user.get("password").asString) return@post fail(400, "Пароль не должен совпадать со старым")
            user.addProperty("password", password)
            user.addProperty("confirmed", true)
            Answer.json(mapOf("status" to 200, "title" to "password changed", "detail" to ""))
        }
    }

    /** The users the stand-in knows: the data file's, then the registered ones. */
    fun users(call: Call): MutableList<JsonObject> = call.data.store(USERS) { call.data.objects("auth", "users") }

    /** The user signed in with [token] (the X-App-Auth header), or null. */
    fun userByToken(call: Call, token: String?): JsonObject? =
        if (token.isNullOrEmpty()) null else users(call).firstOrNull { it.get("accessToken")?.asString == token }

    private fun findUser(call: Call, login: String): JsonObject? =
        users(call).firstOrNull { it.get("login").asString.equals(login, ignoreCase = true) || normalise(it.get("login").asString) == normalise(login) }

    private fun normalise(login: String): String = if (login.contains('@')) login.lowercase() else login.filter { it.isDigit() }

    private fun code(call: Call): String = call.data.obj("auth").get("confirmationCode").asString

    private fun checkSession(call: Call) {
        val key = call.header("X-App-Session")
        if (key.isNullOrEmpty() || call.data.store(SESSIONS).none { it.get("key").asString == key }) {
            throw AnswerException(fail(401, "Требуется авторизация"))
        }
    }

    private fun fail(code: Int, detail: String) = Answer.json(mapOf("status" to code.toString(), "detail" to detail), code)
}
