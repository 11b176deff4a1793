package stubs.server

import com.google.gson.JsonObject

/**
 * What a reader does inside an article on http://news.example (host "content"), apart from
 * reading it (NewsEndpoints serves the article):
 *
 * - POST content/mistakes  (form: newsId, text, comment, url)   a "mistake in the text" report;
 *   kept in the "mistakes" store, answered {"status": 200, "title": ..., "detail": ...}; a report
 *   without text or news id is refused (400)
 * - GET  content/news/{id}/posts?after=          a live article's posts after a time: none newer than
 *   those the article came with ({"translation_posts": null}); the app asks it when an article is opened
 * - GET  content/polls/{pollId}                  a poll's results (data/articles.json "polls" plus the
 *   votes sent here): {"answers": {answerId: votes}, "isMultiple", "status", "timeEnd",
 *   "totalAsNumber", "users", "voted": [the answers this client voted for]}
 * - POST content/polls/{pollId}  (form: answers=id[,id])  a vote; answered with the results
 *   after it; an unknown poll is 404, an answer the poll has not is 400, a second vote 409
 */
object NewsDetailsEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.post(Hosts.NEWS_CONTENT, "mistakes") { call -> mistake(call) }
        routes.get(Hosts.NEWS_CONTENT, "news/{id}/posts") { _ -> Answer.json(mapOf("translation_posts" to null)) }
        routes.get(Hosts.NEWS_CONTENT, "polls/{pollId}") { call -> pollResults(call) }
        routes.post(Hosts.NEWS_CONTENT, "polls/{pollId}") { call -> vote(call) }
    }

    private fun poll(call: Call): JsonObject? =
        call.data.obj("articles").getAsJsonObject("polls")?.getAsJsonObject(call.require("pollId"))

    private fun votes(call: Call, pollId: String): List<JsonObject> =
        call.data.store("pollVotes").filter { it.str("pollId") == pollId }

    private fun results(call: Call, poll: JsonObject, pollId: String): JsonObject {
        val result = poll.deepCopy()
        val answers = result.getAsJsonObject("answers")
        val sent = votes(call, pollId)
        sent.flatMap { v -> v.getAsJsonArray("answers").map { it.asString } }.forEach { id ->
            answers.addProperty(id, (answers.get(id)?.asLong ?: 0L) + 1)
        }
        result.addProperty("users", answers.entrySet().sumOf { it.value.asLong })
        result.add("voted", jsonArray(sent.flatMap { v -> v.getAsJsonArray("answers").toList() }))
        return result
    }

    private fun pollResults(call: Call): Answer {
        val pollId = call.require("pollId")
        val poll = poll(call) ?: return Answer.error(404, "no poll $pollId")
        return Answer.json(results(call, poll, pollId))
    }

    private fun vote(call: Call): Answer {
        val pollId = call.require("pollId")
        val poll = poll(call) ?: return Answer.error(404, "no poll $pollId")
        val chosen = call.param("answers").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val known = poll.getAsJsonObject("answers").keySet()
        if (chosen.isEmpty() || chosen.any { it !in known }) return Answer.error(400, "unknown answer")
        if (votes(call, pollId).isNotEmpty()) return Answer.error(409, "already voted")
        call.data.store("pollVotes").add(JsonObject().apply {
            addProperty("pollId", pollId)
            add("answers", jsonArray(chosen.map { com.google.gson.JsonPrimitive(it) }))
        })
        return Answer.json(results(call, poll, pollId))
    }

    private fun mistake(call: Call): Answer {
        val newsId = call.param("newsId")?.toLongOrNull()
        val text = call.param("text").orEmpty()
        if (newsId == null || text.isBlank()) return Answer.error(400, "a mistake report needs the news id and the text")
        call.data.store("mistakes").add(JsonObject().apply {
            addProperty("newsId", newsId)
            addProperty("text", text)
            addProperty("comment", call.param("comment").orEmpty())
            addProperty("url", call.param("url").orEmpty())
        })
        return Answer.json(mapOf("status" to 200, "title" to "ok", "detail" to "Сообщение об ошибке принято"))
    }
}
