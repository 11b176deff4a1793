/*
 * Serves the comments API from in-memory JSON lists that are kept in `call.data` stores, with the
 * comments list seeded from the data file the first time it is used. Each handler first goes
 * through `signed`, which hashes the raw `content` parameter and compares it with `sig` before it
 * parses the params and headers. Handlers that need an account resolve the token through
 * `AuthEndpoints.userByToken`. Posting a comment appends it to the comments list, adds an unread
 * entry for the answered comment's author when that author has a nonzero id, and notifies the
 * socket of the record's region. The answers endpoints later read those unread entries and remove
 * them.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The comments API, on https://news.example (host "news"). Comments are seeded
 * from data/comments.json (with the rules text and the complaint reasons) and kept in memory with
 * what clients post and vote. Every call carries the signed request the app's RequestFacade.send
 * makes: `content` (JSON {"request", "params", "headers"}) and `sig` (SHA-256 of the content, hex);
 * a wrong signature answers 403. The account is the content's "X-App-Auth" header (AuthEndpoints'
 * token); calls that need one answer 401 without it.
 *
 * - GET  comments/list ?content(recordId, page, perPage, sort asc|desc, regionId)
 *        a page of the record's threads (top-level comments with their answers nested), the
 *        record's comment count and its top comments
 * - GET  comments/new ?content(recordId, date (seconds), perPage)  comments posted since the date
 * - PUT  comments/vote content(recordId, commentId, vote 1|-1) + account: the comment with its new
 *        counts; one vote per user and comment (a second one answers 400)
 * - POST comments/post content(recordId, parentId, text, nick) + account or a guest nick (3..35):
 *        the new comment; the new-comments socket of the record's region hears of it, and the
 *        author of the comment answered gets it among their new answers
 * - GET  comments/rules                      {"static_page": {"data": {"text"}}}
 * - GET  comments/user ?content(userId, page, perPage)  the user's comments
 * - GET  comments/answers ?content(userId) + account   the user's unread answers with their parents
 * - GET  comments/answers/count ?content(userId) + account   {"total"}
 * - POST comments/answers/delete content(userId, ids "1, 2") + account   marks those answers read
 * - GET  comments/complain/reasons           {"data": [{"id", "name"}]}
 * - POST comments/complain content(recordId, commentId, reason, text) + account: 400 for an unknown
 *        reason or a text under 3 characters, else {"data": {"id", "commentId", "createdAt", ...}}
 */
object CommentsEndpoints : Endpoints {

    private const val COMMENTS = "comments.items"
    private const val VOTES = "comments.votes"
    private const val UNREAD = "comments.unread"
    private const val COMPLAINTS = "comments.complaints"

    private val dateFormat = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    /** A signed request's parameters and headers. */
    class Signed(val params: JsonObject, val headers: JsonObject) {
        fun str(name: String): String? = params.str(name)
        fun long(name: String): Long? = str(name)?.toLongOrNull()
        fun int(name: String, default: Int): Int = str(name)?.toIntOrNull() ?: default
        val token: String? get() = headers.str("X-App-Auth")
    }

    override fun register(routes: Routes) {
        routes.get(Hosts.NEWS, "comments/list") { call ->
            val req = signed(call)
            val recordId = req.long("recordId") ?: return@get Answer.error(400, "missing recordId")
            val page = req.int("page", 1).coerceAtLeast(1)
            val perPage = req.int("perPage", 20).coerceIn(1, 100)
            val all = comments(call).filter { it.num("recordId") == recordId }
            val roots = all.filter { (it.num("parentId") ?: 0L) == 0L }.let { r ->
                if (req.str("sort") == "desc") r.sortedByDescending { it.num("id") } else r.sortedBy { it.num("id") }
            }
            val branches = jsonArray(roots.page(page, perPage).map { branch(it, all) })
            val top = all.sortedByDescending { it.num("votesPlus") ?: 0 }.take(3).map { topComment(it, all) }
            Answer.json(mapOf(
                "comments" to mapOf("data" to mapOf(
                    "commentBranches" to branches,
                    "meta" to mapOf("commentsCount" to all.size, "total" to roots.size))),
                "top_comments" to mapOf("data" to mapOf(
                    "popular" to top, "positive" to top.filter { (it["votesPlus"] as Int) > 0 },
                    "negative" to emptyList<Any>(), "votes" to top))
            ))
        }
        routes.get(Hosts.NEWS, "comments/new") { call ->
            val req = signed(call)
            val recordId = req.long("recordId") ?: return@get Answer.error(400, "missing recordId")
            val since = req.long("date") ?: 0L
            val items = comments(call).filter {
                it.num("recordId") == recordId && OffsetDateTime.parse(it.str("date"), dateFormat).toEpochSecond() >= since
            }.takeLast(req.int("perPage", 20))
            Answer.json(mapOf("comments" to mapOf("data" to mapOf("data" to items.map { commentData(it) }))))
        }
        routes.put(Hosts.NEWS, "comments/vote") { call ->
            val req = signed(call)
            val user = account(call, req)
            val comment = findComment(call, req.long("commentId")) ?: return@put Answer.error(404, "no such comment")
            val vote = req.str("vote")?.toIntOrNull()
            if (vote != 1 && vote != -1) return@put Answer.error(400, "vote must be 1 or -1")
            val key = "${user.str("userId")}:${comment.num("id")}"
            val votes = call.data.store(VOTES)
            synchronized(votes) {
                if (votes.any { it.str("key") == key }) return@put Answer.error(400, "already voted")
                votes.add(JsonObject().apply { addProperty("key", key) })
                val field = if (vote == 1) "votesPlus" else "votesMinus"
                comment.addProperty(field, (comment.num(field) ?: 0L) + 1)
            }
            Answer.json(commentData(comment))
        }
        routes.post(Hosts.NEWS, "comments/post") { call ->
            val req = signed(call)
            val recordId = req.long("recordId") ?: return@post Answer.error(400, "missing recordId")
            val parentId = req.long("parentId") ?: 0L
            val text = req.str("text").orEmpty()
            if (text.isBlank() || text.length > 1440) return@post Answer.error(400, "text must be 1 to 1440 characters")
            val user = req.token?.let { AuthEndpoints.userByToken(call, it) ?: throw AnswerException(Answer.error(401, "bad token")) }
            val nick = user?.str("nick") ?: req.str("nick").orEmpty().trim()
            if (user == null && nick.length !in 3..35) return@post Answer.error(400, "a guest signs with a name of 3 to 35 characters")
            val parent = if (parentId != 0L) findComment(call, parentId) ?: return@post Answer.error(404, "no such comment") else null
            if (parent != null && parent.num("recordId") != recordId) return@post Answer.error(400, "the comment answered is of another record")
            val items = comments(call)
            val comment = synchronized(items) {
                JsonObject().apply {
                    addProperty("id", (items.maxOfOrNull { it.num("id") ?: 0L } ?: 5000L) + 1)
                    addProperty("recordId", recordId)
                    addProperty("parentId", parentId)
                    addProperty("date", OffsetDateTime.now(ZoneOffset.ofHours(3)).withNano(0).format(dateFormat))
                    addProperty("text", text)
                    add("user", JsonObject().apply {
                        addProperty("id", user?.str("userId")?.toLongOrNull() ?: 0L)
                        addProperty("nick", nick)
                    })
                    addProperty("votesPlus", 0)
                    addProperty("votesMinus", 0)
                }.also { items.add(it) }
            }
            val parentAuthor = parent?.getAsJsonObject("user")?.num("id") ?: 0L
            if (parentAuthor != 0L) {
                call.data.store(UNREAD).add(JsonObject().apply {
                    addProperty("userId", parentAuthor)
                    addProperty("commentId", comment.num("id"))
                })
            }
            region(call, recordId)?.let { SocketEndpoints.newComment(it, comment.num("id")!!, recordId, parentId) }
            Answer.json(mapOf("status" to 200, "data" to commentData(comment)))
        }
        routes.get(Hosts.NEWS, "comments/rules") { call ->
            signed(call)
            Answer.json(mapOf("static_page" to mapOf("data" to mapOf("text" to call.data.obj("comments").str("rules")))))
        }
        routes.get(Hosts.NEWS, "comments/user") { call ->
            val req = signed(call)
            val userId = req.long("userId") ?: return@get Answer.error(400, "missing userId")
            val mine = comments(call).filter { it.getAsJsonObject("user")?.num("id") == userId }.sortedByDescending { it.num("id") }
            val items = mine.page(req.int("page", 1).coerceAtLeast(1), req.int("perPage", 20).coerceIn(1, 100)).map { c ->
                val record = record(call, c.num("recordId")!!)
                mapOf(
                    "date" to c.str("date"), "id" to c.num("id"), "isPublished" to true, "parentId" to c.num("parentId"),
                    "recordId" to c.num("recordId"), "recordTitle" to record?.str("title").orEmpty(),
                    "recordUrl" to "/text/${c.num("recordId")}/", "text" to c.str("text"),
                    "votesMinus" to c.num("votesMinus"), "votesPlus" to c.num("votesPlus")
                )
            }
            Answer.json(mapOf("user_comments.data" to mapOf("data" to items, "meta" to mapOf("total" to mine.size))))
        }
        routes.get(Hosts.NEWS, "comments/answers") { call ->
            val req = signed(call)
            val userId = account(call, req).str("userId")!!.toLong()
            val unread = unread(call, userId).mapNotNull { findComment(call, it.num("commentId")) }
            val parents = JsonObject()
            unread.forEach { a -> findComment(call, a.num("parentId"))?.let { parents.add(a.num("parentId").toString(), StubData.gson.toJsonTree(answer(it))) } }
            Answer.json(mapOf("data" to mapOf("answers" to unread.map { answer(it) }, "parents" to parents)))
        }
        routes.get(Hosts.NEWS, "comments/answers/count") { call ->
            val req = signed(call)
            val userId = account(call, req).str("userId")!!.toLong()
            Answer.json(mapOf("total" to unread(call, userId).size))
        }
        routes.post(Hosts.NEWS, "comments/answers/delete") { call ->
            val req = signed(call)
            val userId = account(call, req).str("userId")!!.toLong()
            val ids = req.str("ids").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }.toSet()
            val store = call.data.store(UNREAD)
            synchronized(store) { store.removeAll { it.num("userId") == userId && it.num("commentId") in ids } }
            Answer.json(mapOf("status" to 200))
        }
        routes.get(Hosts.NEWS, "comments/complain/reasons") { call ->
            signed(call)
            Answer.json(mapOf("data" to call.data.obj("comments").getAsJsonArray("complaintReasons")))
        }
        routes.post(Hosts.NEWS, "comments/complain") { call ->
            val req = signed(call)
            account(call, req)
            val comment = findComment(call, req.long("commentId")) ?: return@post Answer.error(404, "no such comment")
            val reason = req.int("reason", 0)
            if (call.data.obj("comments").getAsJsonArray("complaintReasons").none { it.asJsonObject.num("id") == reason.toLong() })
                return@post Answer.error(400, "unknown reason")
            val text = req.str("text").orEmpty()
            if (text.length < 3) return@post Answer.error(400, "the complaint needs at least 3 characters")
            val store = call.data.store(COMPLAINTS)
            val id = "c" + (store.size + 1)
            store.add(JsonObject().apply { addProperty("id", id); addProperty("commentId", comment.num("id")); addProperty("reason", reason); addProperty("text", text) })
            Answer.json(mapOf("data" to mapOf(
                "id" to id, "commentId" to comment.num("id"), "createdAt" to OffsetDateTime.now().withNano(0).format(dateFormat),
                "recordId" to comment.num("recordId").toString(), "text" to text)))
        }
    }

    /** The comments the stand-in knows (seeded from the data file, then what clients posted). */
    fun comments(call: Call): MutableList<JsonObject> = call.data.store(COMMENTS) { call.data.objects("comments", "comments") }

    /** The signed content of the request; 403 when the signature is not the content's. */
    private fun signed(call: Call): Signed {
        val content = call.param("content") ?: throw AnswerException(Answer.error(400, "missing content"))
        val sig = call.param("sig").orEmpty()
        val expected = MessageDigest.getInstance("SHA-256").digest(content.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        if (!sig.equals(expected, ignoreCase = true)) throw AnswerException(Answer.error(403, "bad signature"))
        val json = JsonParser.parseString(content).asJsonObject
        return Signed(json.getAsJsonObject("params") ?: JsonObject(), json.getAsJsonObject("headers") ?: JsonObject())
    }

    private fun account(call: Call, req: Signed): JsonObject =
        AuthEndpoints.userByToken(call, req.token) ?: throw AnswerException(Answer.error(401, "sign in first"))

    private fun findComment(call: Call, id: Long?): JsonObject? = id?.let { comments(call).firstOrNull { c -> c.num("id") == it } }

    private fun unread(call: Call, userId: Long) = call.data.store(UNREAD).filter { it.num("userId") == userId }

    private fun record(call: Call, recordId: Long): JsonObject? =
        call.data.objects("news", "news").firstOrNull { it.num("id") == recordId }

    /** The record's first region (where its new-comments socket listens), or the default one. */
    private fun region(call: Call, recordId: Long): Int? =
        record(call, recordId)?.ints("regions")?.firstOrNull() ?: DigestEndpoints.DEFAULT_REGION

    private fun user(c: JsonObject): Map<String, Any?> {
        val u = c.getAsJsonObject("user") ?: JsonObject()
        val id = u.num("id") ?: 0L
        return mapOf("id" to id, "userId" to id, "nick" to u.str("nick").orEmpty(), "avatar" to "", "email" to "",
            "link" to if (id != 0L) "/user/$id/" else "", "sex" to "", "trusted" to (id != 0L))
    }

    private fun commentData(c: JsonObject): Map<String, Any?> = mapOf(
        "date" to c.str("date"), "id" to c.num("id"), "inTop" to false, "parentId" to c.num("parentId"),
        "text" to c.str("text"), "user" to user(c),
        "votesMinus" to c.num("votesMinus"), "votesPlus" to c.num("votesPlus"),
        "links" to mapOf("comment" to "/text/${c.num("recordId")}/comments/${c.num("id")}/", "thread" to "/text/${c.num("recordId")}/")
    )

    private fun branch(c: JsonObject, all: List<JsonObject>): JsonObject {
        val children = all.filter { it.num("parentId") == c.num("id") }.sortedBy { it.num("id") }
        return JsonObject().apply {
            add("data", StubData.gson.toJsonTree(commentData(c)))
            add("children", JsonArray().apply { children.forEach { add(branch(it, all)) } })
        }
    }

    private fun topComment(c: JsonObject, all: List<JsonObject>): Map<String, Any?> {
        val plus = (c.num("votesPlus") ?: 0L).toInt()
        val minus = (c.num("votesMinus") ?: 0L).toInt()
        return mapOf(
            "childrenCount" to all.count { it.num("parentId") == c.num("id") }, "date" to c.str("date"), "id" to c.num("id"),
            "rating" to plus - minus, "text" to c.str("text"), "user" to user(c), "votes" to plus + minus,
            "votesMinus" to minus, "votesPlus" to plus
        )
    }

    private fun answer(c: JsonObject): Map<String, Any?> = commentData(c) + mapOf("recordId" to c.num("recordId"))
}
