package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * What the start and the news feed need first: the menu (rubrics, themes, hot news)
 * and the digest, on http://news.example (host "content"). Reads data/menu.json, data/news.json,
 * data/digest.json; hot news posted by clients are kept in memory and pushed to the hot-news socket.
 *
 * - GET  content/menu?regionId=&date=        rubrics and active themes of the region, its hot news of that date
 * - GET  content/digest?regionId=&digestId=&date=   the digest's sections filled from the region's news (and its supercover)
 * - POST content/hot-news {regionId,text,url}  a new hot news item: shown by the menu, sent to the socket
 */
object DigestEndpoints : Endpoints {
    const val DEFAULT_REGION = 54

    override fun register(routes: Routes) {
        routes.get(Hosts.NEWS_CONTENT, "menu") { call -> Answer.json(menu(call)) }
        routes.get(Hosts.NEWS_CONTENT, "digest") { call -> digest(call) }
        routes.post(Hosts.NEWS_CONTENT, "hot-news") { call -> postHotNews(call) }
    }

    /** The news of data/news.json that [region] sees (an item with no regions is everywhere), newest first. */
    fun regionNews(data: StubData, region: Int, date: LocalDate? = null): List<JsonObject> =
        data.objects("news", "news")
            .filter { it.ints("regions").let { r -> r.isEmpty() || region in r } }
            .filter { date == null || !publishDate(it).toLocalDate().isAfter(date) }
            .sortedByDescending { publishDate(it) }

    fun publishDate(item: JsonObject): OffsetDateTime = OffsetDateTime.parse(item.str("publishAt"))

    fun hotNews(data: StubData): MutableList<JsonObject> =
        data.store("hot-news") { data.objects("menu", "hot_news") }

    /** The hot news of [region] that is current on [date] (the latest added wins). */
    fun currentHotNews(data: StubData, region: Int, date: LocalDate): JsonObject? = synchronized(hotNews(data)) {
        hotNews(data).lastOrNull { item ->
            item.num("region")?.toInt() == region &&
                (item.str("from")?.let { !OffsetDateTime.parse(it).toLocalDate().isAfter(date) } ?: true) &&
                (item.str("to")?.let { !OffsetDateTime.parse(it).toLocalDate().isBefore(date) } ?: true)
        }
    }

    private fun menu(call: Call): JsonObject {
        val region = call.int("regionId", DEFAULT_REGION)
        val date = call.param("date")?.let(LocalDate::parse) ?: LocalDate.now()
        val menu = call.data.obj("menu")
        val rubrics = menu.getAsJsonArray("rubrics").map { it.asJsonObject }
            .filter { it.ints("regions").let { r -> r.isEmpty() || region in r } }
            .map { JsonObject().apply { add("id", it["id"]); add("path", it["path"]); add("title", it["title"]); add("url", it["url"]) } }
        val themes = menu.getAsJsonArray("themes").map { it.asJsonObject }
            .filter { it.str("status") == "active" && it.ints("regions").let { r -> r.isEmpty() || region in r } }
            .map { JsonObject().apply { add("link", it["link"]); add("status", it["status"]); add("title", it["title"]) } }
        val hot = currentHotNews(call.data, region, date)?.let { hotNewsData(it) }
        return JsonObject().apply {
            add("rubrics", section("rubrics", jsonArray(rubrics)))
            add("themes", section("themes", jsonArray(themes)))
            add("hot_news", section("hot_news", hot))
        }
    }

    /** The socket's and the menu's form of a hot news item. */
    fun hotNewsData(item: JsonObject) = JsonObject().apply {
        addProperty("type", item.str("type") ?: "hot")
        addProperty("text", item.str("text"))
        addProperty("url", item.str("url"))
        // a relative link is an article page of the portal (ApiHosts.portal in the app)
        addProperty("absoluteUrl", item.str("url")?.takeIf { it.startsWith("/") }
            ?.let { "${StubServer.baseUrl}/${Hosts.PORTAL}$it" } ?: item.str("url"))
    }

    private fun section(type: String, data: com.google.gson.JsonElement?) = JsonObject().apply {
        addProperty("statusCode", if (data == null) 404 else 200)
        addProperty("type", type)
        add("data", data)
    }

    private fun digest(call: Call): Answer {
        val region = call.int("regionId", DEFAULT_REGION)
        val digestId = call.param("digestId") ?: "main"
        val date = call.param("date")?.let(LocalDate::parse)
        val spec = call.data.obj("digest").getAsJsonObject("digests").getAsJsonObject(digestId)
            ?: return Answer.error(404, "no digest $digestId")
        val news = regionNews(call.data, region, date)
        val content = JsonArray()
        val sections = JsonObject()
        spec.getAsJsonArray("sections").map { it.asJsonObject }.forEach { s ->
            val key = s.str("key")!!
            val type = s.str("type")!!
            if (type == "supercover") {
                val cover = supercover(call.data, news, s) ?: return@forEach
                content.add(JsonObject().apply { addProperty("type", type); addProperty("path", key) })
                sections.add(key, JsonObject().apply { addProperty("statusCode", 200); addProperty("type", type); add("data", cover) })
                return@forEach
            }
            val ordered = when (s.str("select")) {
                "mostViewed" -> news.sortedByDescending { it.num("viewsCount") ?: 0 }
                "mostCommented" -> news.sortedByDescending { it.num("commentsCount") ?: 0 }
                else -> news
            }
            val offset = s.num("offset")?.toInt() ?: 0
            val limit = s.num("limit")?.toInt() ?: 10
            // a section with a "source" shows media items (MediaEndpoints: videos, photos of the day)
            val picked = MediaEndpoints.items(call.data, region, s.str("source"))?.take(limit)
                ?: ordered.drop(offset).take(limit).map(::clipped)
            if (picked.isEmpty()) return@forEach
            content.add(JsonObject().apply {
                addProperty("type", type); addProperty("path", key)
                // a section of one view type ("articles": the header's informers stand beside its second article)
                s.str("viewType")?.let { kind ->
                    add("settings", JsonObject().apply { add("viewType", JsonObject().apply { addProperty(kind, true) }) })
                }
            })
            sections.add(key, JsonObject().apply {
                addProperty("statusCode", 200)
                addProperty("type", type)
                add("data", jsonArray(picked))
            })
        }
        informers(call.data, region, spec["header"] as? JsonObject).forEach { (key, section) -> sections.add(key, section) }
        val result = JsonObject().apply {
            add("config", JsonObject().apply { add("header", spec["header"]); add("content", content) })
            add("data", sections)
        }
        return Answer.json(JsonObject().apply {
            addProperty("status", 200)
            addProperty("title", spec.str("title"))
            add("result", result)
        })
    }

    /**
     * The header's informers (weather, currency; traffic when the digest names it) under their paths: the region's
     * first city's weather now (data/weather.json) and the dollar and euro rates (data/exchange.json).
     */
    private fun informers(data: StubData, region: Int, header: JsonObject?): Map<String, JsonObject> {
        val found = mutableMapOf<String, JsonObject>()
        fun informer(name: String) = (header?.get(name) as? JsonObject)?.str("path")
        informer("weather")?.let { path ->
            val weather = data.obj("weather")
            val city = weather.getAsJsonArray("cities").map { it.asJsonObject }.firstOrNull { it.num("region") == region.toLong() }
            val now = city?.let { weather.getAsJsonObject("current").getAsJsonObject(it.str("alias")) } ?: return@let
            found[path] = section("weather", JsonObject().apply {
                listOf("temperature", "pressure", "humidity", "wind", "cloud").forEach { add(it, now[it]) }
                add("temperature_feel_like", now["feel_like_temperature"])
                addProperty("icon", now.getAsJsonObject("cloud")?.str("value"))
                addProperty("city", city.str("title"))
            })
        }
        informer("currency")?.let { path ->
            val rates = data.objects("exchange", "currencies").filter { it.str("Valuta") in setOf("USD", "EUR") }
            found[path] = section("currency", jsonArray(rates.map { rate ->
                JsonObject().apply {
                    addProperty("name", rate.str("Valuta")!!.lowercase())
                    add("value", rate["Cost"])
                    add("delta", rate["Abs"])
                    add("nominal", rate["Count"])
                }
            }))
        }
        return found
    }

    /**
     * A supercover (a section of data/digest.json: its label, lead article, theme and links): the lead article and
     * those of the theme's articles the region sees, as the digest's records; the theme's id, title and link from
     * data/menu.json. No lead article in the region, no supercover.
     */
    private fun supercover(data: StubData, news: List<JsonObject>, spec: JsonObject): JsonObject? {
        fun record(id: Long) = news.firstOrNull { it.num("id") == id }?.let { item ->
            clipped(item).apply { add("urls", JsonObject().apply { addProperty("url", item.str("url")) }) }
        }
        val lead = spec.num("record")?.let(::record) ?: return null
        val themeSpec = spec.getAsJsonObject("theme")
        val theme = data.objects("menu", "themes").firstOrNull { it.num("id") == themeSpec?.num("id") }
        return JsonObject().apply {
            addProperty("labelTitle", spec.str("labelTitle"))
            add("image", lead["mainPhoto"])
            add("record", lead)
            add("links", spec["links"])
            if (theme != null) add("theme", JsonObject().apply {
                add("id", theme["id"]); add("link", theme["link"]); add("title", theme["title"])
                add("records", jsonArray(themeSpec!!.getAsJsonArray("records").mapNotNull { record(it.asLong) }))
            })
        }
    }

    /** A news item as the lists and the digest give it (ClippedDetailsDataResponseObject): no text, no regions. */
    fun clipped(item: JsonObject): JsonObject = item.deepCopy().apply {
        remove("regions")
        remove("text")
    }

    private fun postHotNews(call: Call): Answer {
        val region = call.require("regionId").toInt()
        val text = call.require("text")
        val url = call.param("url") ?: ""
        val item = JsonObject().apply {
            addProperty("region", region)
            addProperty("type", call.param("type") ?: "hot")
            addProperty("text", text)
            addProperty("url", url)
        }
        hotNews(call.data).add(item)
        val sent = StubServer.sockets.publish(SocketEndpoints.HOT_NEWS, region.toString(), StubData.gson.toJson(hotNewsData(item)))
        return Answer.json(mapOf("status" to 200, "sent" to sent))
    }
}
