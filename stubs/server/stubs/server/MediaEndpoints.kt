package stubs.server

import com.google.gson.JsonObject

/**
 * The news media's data on http://news.example (host "content"): the videos and photos of
 * the day, read from data/media.json ("videos", "photos"; an item with no regions is everywhere).
 * They reach the app inside the digest: a section of data/digest.json with a "source" takes its
 * items from here (type videosOfTheDay / photosOfTheDay, VideosResponseObject / PhotosResponseObject).
 *
 * - GET content/media/videos?regionId=   the region's videos of the day (newest first)
 * - GET content/media/photos?regionId=   the region's photos of the day (newest first)
 * - GET portal/forum/, portal/forum/{id}/ the forum's page (ForumActivity), from "forum" (a section by id)
 */
object MediaEndpoints : Endpoints {

    override fun register(routes: Routes) {
        routes.get(Hosts.NEWS_CONTENT, "media/{kind}") { call ->
            val items = items(call.data, call.int("regionId", DigestEndpoints.DEFAULT_REGION), call.param("kind"))
                ?: return@get Answer.error(404, "no media ${call.param("kind")}")
            Answer.json(JsonObject().apply {
                addProperty("statusCode", 200)
                add("data", jsonArray(items))
            })
        }
        routes.get(Hosts.PORTAL, "forum") { call -> forumPage(call.data, "") }
        routes.get(Hosts.PORTAL, "forum/{id}") { call -> forumPage(call.data, call.param("id") ?: "") }
    }

    private fun forumPage(data: StubData, id: String): Answer {
        val forum = data.objects("media", "forum").firstOrNull { (it.str("id") ?: "") == id }
            ?: return Answer.error(404, "no forum $id")
        val title = forum.str("title") ?: ""
        val topics = forum.getAsJsonArray("topics")?.joinToString("") { "<li>${it.asString}</li>" } ?: ""
        return Answer.html("<html><head><title>$title</title></head><body><h1>$title</h1><ul>$topics</ul></body></html>")
    }

    /** The items of [source] ("videos" or "photos") that [region] sees, newest first; null for another source. */
    fun items(data: StubData, region: Int, source: String?): List<JsonObject>? {
        if (source != "videos" && source != "photos") return null
        return data.objects("media", source)
            .filter { it.ints("regions").let { r -> r.isEmpty() || region in r } }
            .sortedByDescending { it.str("publishAt") ?: "" }
            .map { item -> item.deepCopy().apply { remove("regions") } }
    }
}
