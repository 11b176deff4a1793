package stubs.server

import com.google.gson.JsonObject

/**
 * What a reader does inside an article on http://news.example (host "content"), apart from
 * reading it (NewsEndpoints serves the article):
 *
 * - POST content/mistakes  (form: newsId, text, comment, url)   a "mistake in the text" report;
 *   kept in the "mistakes" store, answered {"status": 200, "title": ..., "detail": ...}; a report
 *   without text or news id is refused (400)
 */
object NewsDetailsEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.post(Hosts.NEWS_CONTENT, "mistakes") { call -> mistake(call) }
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
