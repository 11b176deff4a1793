/*
 * Serves the content host's news routes from the request's StubData: register binds six paths to
 * the private handlers, each of which reads the JSON files through call.data. The list filters
 * DigestEndpoints.regionNews by rubric, theme, format, tag and a case-insensitive header or lead
 * search, then pages and clips it. An article's text blocks are its paragraphs wrapped in p tags,
 * followed by any extra blocks stored under its id in articles.json. Picture-poll votes go to the
 * "imagesPollVotes" store, at most one per poll, and each count adds those votes to the seed
 * numbers in articles.json.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The news content endpoints on http://news.example (host "content"): news lists, an
 * article with its body blocks, and stories. Reads data/news.json (the items; "text" is the list
 * of paragraphs), data/articles.json (extra body blocks per article, stories).
 *
 * - GET content/news?rubric=&theme=&tag=&format=&query=&page=&limit=&regionId=   a page of the region's news
 * - GET content/news/{id}?alias=&regionId=                                       one article ({"article": {...}})
 * - GET content/stories?regionId=                                                the region's stories
 * - POST content/news/{id}/votes (form vote=)                                    a reader's vote: one more for that reaction
 * - GET content/news/{id}/images-polls/{pollId}?regionId=                        a picture poll's counts:
 *   {"answers": [{"id", "isVoted", "votesCount"}], "votedUsersCount"} (data/articles.json "imagesPolls"
 *   plus the votes sent here; isVoted: this client's choice)
 * - PUT content/news/{id}/images-polls/{pollId}?alias=  (form: choiceId)          a vote; answered with the
 *   counts after it; a poll the article has not is 404, an answer the poll has not 400, a second vote 409
 */
object NewsEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Hosts.NEWS_CONTENT, "news") { call -> Answer.json(list(call)) }
        routes.get(Hosts.NEWS_CONTENT, "news/{id}") { call -> details(call) }
        routes.get(Hosts.NEWS_CONTENT, "stories") { call -> Answer.json(stories(call)) }
        routes.post(Hosts.NEWS_CONTENT, "news/{id}/votes") { call -> vote(call) }
        routes.get(Hosts.NEWS_CONTENT, "news/{id}/images-polls/{pollId}") { call -> imagesPoll(call, vote = false) }
        routes.put(Hosts.NEWS_CONTENT, "news/{id}/images-polls/{pollId}") { call -> imagesPoll(call, vote = true) }
    }

    private fun imagesPoll(call: Call, vote: Boolean): Answer {
        val pollId = call.require("pollId")
        val poll = call.data.obj("articles").getAsJsonObject("blocks")?.getAsJsonArray(call.require("id"))
            ?.map { it.asJsonObject }?.firstOrNull { it.str("type") == "imagesPoll" && it.getAsJsonObject("value").str("id") == pollId }
            ?.getAsJsonObject("value") ?: return Answer.error(404, "no images poll $pollId")
        val answerIds = poll.getAsJsonArray("answers").map { it.asJsonObject.str("id")!! }
        val votes = call.data.store("imagesPollVotes")
        if (vote) {
            val choice = call.param("choiceId")
            if (choice !in answerIds) return Answer.error(400, "unknown answer")
            if (votes.any { it.str("pollId") == pollId }) return Answer.error(409, "already voted")
            votes.add(JsonObject().apply { addProperty("pollId", pollId); addProperty("choiceId", choice) })
        }
        val chosen = votes.filter { it.str("pollId") == pollId }.map { it.str("choiceId") }
        val seed = call.data.obj("articles").getAsJsonObject("imagesPolls")?.getAsJsonObject(pollId)
        val answers = answerIds.map { id ->
            JsonObject().apply {
                addProperty("id", id.toLong())
                addProperty("isVoted", id in chosen)
                addProperty("votesCount", (seed?.num(id) ?: 0L) + chosen.count { it == id })
            }
        }
        return Answer.json(JsonObject().apply {
            add("answers", jsonArray(answers))
            addProperty("votedUsersCount", answers.sumOf { it.get("votesCount").asLong })
        })
    }

    private fun matches(item: JsonObject, field: String, value: String?): Boolean =
        value.isNullOrEmpty() || (item.getAsJsonArray(field)?.any { c ->
            val o = c.asJsonObject
            o.str("url")?.trim('/')?.substringAfterLast('/') == value || o.str("url") == value || o.str("name") == value || o.num("id")?.toString() == value
        } ?: false)

    private fun list(call: Call): JsonObject {
        val region = call.int("regionId", DigestEndpoints.DEFAULT_REGION)
        val query = call.param("query")?.lowercase()
        val found = DigestEndpoints.regionNews(call.data, region)
            .filter { matches(it, "rubrics", call.param("rubric")) && matches(it, "themes", call.param("theme")) }
            .filter { matches(it, "formats", call.param("format")) }
            .filter { item -> call.param("tag").isNullOrEmpty() || item.getAsJsonArray("tags")?.any { it.asString == call.param("tag") } == true }
            .filter { query.isNullOrEmpty() || (it.str("header") ?: "").lowercase().contains(query) || (it.str("lead") ?: "").lowercase().contains(query) }
        val page = found.page(call.int("page", 1), call.int("limit", 20)).map(DigestEndpoints::clipped)
        return JsonObject().apply {
            add("result", JsonObject().apply {
                add("data", JsonObject().apply {
                    add("data", jsonArray(page))
                    add("meta", JsonObject().apply { addProperty("total", found.size) })
                })
            })
        }
    }

    private fun details(call: Call): Answer {
        val id = call.long("id") ?: return Answer.error(400, "bad id")
        val item = call.data.objects("news", "news").firstOrNull { it.num("id") == id }
            ?: return Answer.error(404, "no news $id")
        val article = item.deepCopy()
        article.remove("regions")
        val blocks = JsonArray()
        item.getAsJsonArray("text")?.forEach { p ->
            blocks.add(JsonObject().apply {
                addProperty("type", "text")
                add("value", JsonObject().apply { addProperty("text", "<p>${p.asString}</p>") })
            })
        }
        call.data.obj("articles").getAsJsonObject("blocks")?.getAsJsonArray(id.toString())?.forEach { blocks.add(it) }
        article.add("text", blocks)
        article.add("lead", JsonArray().apply {
            item.str("lead")?.let { lead ->
                add(JsonObject().apply {
                    addProperty("type", "text")
                    add("value", JsonObject().apply { addProperty("text", lead) })
                })
            }
        })
        for (list in listOf("posts", "cards", "votes")) if (!article.has(list)) article.add(list, JsonArray())
        article.add("urls", JsonObject().apply {
            addProperty("url", item.str("url"))
            addProperty("urlComments", item.str("url")?.let { it + "comments/" })
        })
        return Answer.json(JsonObject().apply {
            add("article", JsonObject().apply {
                addProperty("type", "article")
                addProperty("statusCode", 200)
                add("data", article)
            })
        })
    }

    /** A reaction the article offers gets one more vote ("200"); any other is refused ("400"). */
    private fun vote(call: Call): Answer {
        val id = call.long("id") ?: return Answer.error(400, "bad id")
        val item = call.data.objects("news", "news").firstOrNull { it.num("id") == id }
            ?: return Answer.error(404, "no news $id")
        val name = call.require("vote")
        val option = item.getAsJsonArray("votes")?.map { it.asJsonObject }?.firstOrNull { it.str("name") == name }
        option?.addProperty("count", (option.num("count") ?: 0L) + 1)
        return Answer.json(JsonObject().apply {
            addProperty("status", if (option != null) "200" else "400")
            addProperty("delta", if (option != null) 1 else 0)
        })
    }

    private fun stories(call: Call): JsonObject {
        val region = call.int("regionId", DigestEndpoints.DEFAULT_REGION)
        val stories = call.data.obj("articles").getAsJsonArray("stories").map { it.asJsonObject }
            .filter { it.ints("regions").let { r -> r.isEmpty() || region in r } }
            .map { s -> s.deepCopy().apply { remove("regions") } }
        return JsonObject().apply {
            addProperty("statusCode", 200)
            add("data", jsonArray(stories))
        }
    }
}
