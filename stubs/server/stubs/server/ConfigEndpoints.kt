package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The app configuration (for lib/config), on https://news.example (host "news"):
 *
 * - GET news/config?regionId=   data/config.json, an OpenAPI-style document (servers, paths with
 *   operation ids and parameters, "x-custom" with default cities and the url rules). "servers" is
 *   made from the address the client used (the stand-in's news-content base), and the default
 *   cities are those of the requested region (all when none is given). "x-ads" is
 *   data/ads.json: the ad blocks by place and the ads' remote-config values.
 */
object ConfigEndpoints : Endpoints {
    override fun register(routes: Routes) {
        routes.get(Hosts.NEWS, "config") { call ->
            val config = call.data.obj("config")
            config.add("x-ads", call.data.obj("ads"))
            config.add("servers", JsonArray().apply {
                add(JsonObject().apply { addProperty("url", "${call.base}/${Hosts.NEWS_CONTENT}") })
            })
            call.param("regionId")?.let { region ->
                val custom = config.getAsJsonObject("x-custom")
                val cities = custom.getAsJsonObject("defaultCities")
                if (cities.has(region)) {
                    custom.add("defaultCities", JsonObject().apply { add(region, cities[region]) })
                } else return@get Answer.error(404, "unknown region $region")
            }
            Answer.json(config)
        }
    }
}
