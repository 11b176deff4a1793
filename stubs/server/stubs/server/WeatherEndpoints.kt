/*
 * Every answer reads data/weather.json as deep copies, so stamping dates and links leaves the
 * cached file unchanged. current dates each known alias now; forecast repeats the forecastDays
 * list for each known alias, dating entry i as today plus i days, so three days for two cities
 * give six entries. Search lowercases q and matches it against lowercased titles but raw aliases;
 * news treats an unparsable limit as 12 and pages from at least 1.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The weather API, on https://weather.example (host "weather"), data in
 * data/weather.json. Cities go by their alias; several are joined with commas.
 *
 * - GET weather/current?cities=a,b         {"metadata", "forecasts": [current reading per known alias]}
 * - GET weather/forecast?cities=a,b        {"metadata", "forecasts": [one entry per alias and day, today and the next days]}
 * - GET weather/cities/search?q=           {"metadata", "cities": [cities whose title or alias contains q]}
 * - GET weather/cities?region=             {"metadata", "cities": [the region's cities, less the search_only ones]}
 * - GET weather/news?page=&limit=&regionId= {"result": {"data": {"data": [the region's news for the news widgets]}}}
 *
 * Readings are dated now (the app drops readings older than a day); unknown aliases are left out.
 */
object WeatherEndpoints : Endpoints {
    private val ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    override fun register(routes: Routes) {
        registerNews(routes)
        routes.get(Hosts.WEATHER, "weather/current") { call ->
            val data = call.data.obj("weather")
            val current = data.getAsJsonObject("current")
            val now = OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(ISO)
            val list = aliases(call).mapNotNull { alias ->
                current.getAsJsonObject(alias)?.deepCopy()?.apply {
                    addProperty("date", now)
                    addProperty("update_date", now)
                    add("links", JsonObject().apply { addProperty("city", alias) })
                }
            }
            Answer.json(result("forecasts", list))
        }
        routes.get(Hosts.WEATHER, "weather/forecast") { call ->
            val data = call.data.obj("weather")
            val days = data.getAsJsonArray("forecastDays")
            val today = LocalDate.now(ZoneOffset.UTC)
            val list = aliases(call).filter { data.getAsJsonObject("current").has(it) }.flatMap { alias ->
                days.mapIndexed { i, day ->
                    day.asJsonObject.deepCopy().apply {
                        addProperty("date", today.plusDays(i.toLong()).toString())
                        add("links", JsonObject().apply { addProperty("city", alias) })
                    }
                }
            }
            Answer.json(result("forecasts", list))
        }
        routes.get(Hosts.WEATHER, "weather/cities/search") { call ->
            val query = call.require("q").trim().lowercase()
            val found = cities(call).filter {
                query.isNotEmpty() && (it.str("title")!!.lowercase().contains(query) || it.str("alias")!!.contains(query))
            }
            Answer.json(result("cities", found))
        }
        routes.get(Hosts.WEATHER, "weather/cities") { call ->
            val region = call.require("region").toIntOrNull()
                ?: return@get Answer.error(400, "bad region")
            Answer.json(result("cities", cities(call).filter {
                // "search_only" cities are found by a search and added by the user, not listed for the region
                it.get("region").asInt == region && it.get("search_only")?.asBoolean != true
            }))
        }
    }

    private fun registerNews(routes: Routes) {
        routes.get(Hosts.WEATHER, "weather/news") { call ->
            val region = call.require("regionId").toIntOrNull() ?: return@get Answer.error(400, "bad regionId")
            val limit = call.require("limit").toIntOrNull() ?: 12
            val page = (call.require("page").toIntOrNull() ?: 1).coerceAtLeast(1)
            val items = call.data.objects("weather", "widgetNews").filter { it.get("region").asInt == region }
                .drop((page - 1) * limit).take(limit)
            Answer.json(JsonObject().apply {
                add("result", JsonObject().apply {
                    add("data", JsonObject().apply { add("data", JsonArray().apply { items.forEach { add(it) } }) })
                })
            })
        }
    }

    private fun aliases(call: Call): List<String> =
        call.require("cities").split(',').map { it.trim() }.filter { it.isNotEmpty() }

    private fun cities(call: Call): List<JsonObject> = call.data.objects("weather", "cities")

    private fun result(field: String, items: List<JsonObject>): JsonObject = JsonObject().apply {
        add("metadata", JsonObject().apply {
            add("resultset", JsonObject().apply {
                addProperty("count", items.size)
                addProperty("limit", items.size)
                addProperty("offset", 0)
            })
        })
        add(field, JsonArray().apply { items.forEach { add(it) } })
    }
}
