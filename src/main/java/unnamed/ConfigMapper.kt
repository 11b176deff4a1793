/*
 * Converts raw configuration responses into the app's Config model. toConfig first checks the
 * required sections. It then filters the servers, picks one default city, and builds UrlRule
 * entries from the region URLs using ValidUrlFilter and UrlMapper. Path entries become an
 * Operation-keyed endpoint map through toOperations and toEndpoint. Malformed pieces are dropped
 * without error: parameters with no name or place, URL rules that fail the filter, and methods
 * whose operation id or parameter name matches no known value.
 */
package unnamed

import java.util.EnumMap
import ru.fenroria.news.lib.config.data.exception.ConfigNotValidException
import ru.fenroria.news.lib.config.data.response.ConfigurationResponse
import ru.fenroria.news.lib.config.data.response.PathInfoResponseObject
import ru.fenroria.news.lib.config.data.response.PathParametersResponseObject
import ru.fenroria.news.lib.config.data.response.PathResponseObject
import ru.fenroria.news.lib.config.data.response.UrlParameterResponseObject
import ru.fenroria.news.lib.config.data.response.UrlResponseObject

object ConfigMapper {
    /**
     * Returns null unless both name and place are present; defaultValue falls back to an empty
     * string when the schema or its default is missing.
     */
    fun toPathParameter(item: PathParametersResponseObject): PathParameter? {
        return if (item.name != null && item.place != null) {
            PathParameter(
                name = item.name,
                required = item.required,
                place = ParameterPlace.fromValue(item.place),
                defaultValue = item.schema?.default ?: ""
            )
        } else null
    }

    /**
     * A null or empty map yields an empty list; otherwise each entry becomes one UrlParameter
     * through UrlParameterMapper, in the map's iteration order.
     */
    fun toUrlParameters(map: Map<String, UrlParameterResponseObject>?): List<UrlParameter> {
        return if (map != null && map.isNotEmpty())
            map.asSequence().map(UrlParameterMapper).toList()
        else emptyList()
    }

    /**
     * Filtering runs before mapping, so UrlMapper only sees entries with a non-empty regex and an
     * id that UrlType resolves, which its non-null assertions rely on.
     */
    fun toUrls(urls: List<UrlResponseObject>): List<UrlRule> {
        return urls.asSequence()
            .filter(ValidUrlFilter)
            .map(UrlMapper)
            .toList()
    }

    /**
     * Keyed by Operation, so each operation has at most one endpoint. If two paths or methods
     * resolve to the same operation, the one visited later in the map's iteration replaces the
     * earlier one. For each path, GET, POST, PUT, PATCH and DELETE are checked in that order.
     */
    private fun toOperations(map: Map<String, PathResponseObject>): Map<Operation, Endpoint> {
        val list = EnumMap<Operation, Endpoint>(Operation::class.java)
        map.forEach { (key, value) ->
            value.get?.let {
                // An unknown or missing operation id skips only this method; later methods on
                // the same path are still mapped.
                val type = Operation.fromId(value.get.operationId ?: "") ?: return@let
                list[type] = toEndpoint(
                    key,
                    value.get,
                    HttpMethod.GET
                )
            }
            value.post?.let {
                val type = Operation.fromId(value.post.operationId ?: "") ?: return@let
                list[type] = toEndpoint(
                    key,
                    value.post,
                    HttpMethod.POST
                )
            }
            value.put?.let {
                val type = Operation.fromId(value.put.operationId ?: "") ?: return@let
                list[type] = toEndpoint(
                    key,
                    value.put,
                    HttpMethod.PUT
                )
            }
            value.patch?.let {
                val type = Operation.fromId(value.patch.operationId ?: "") ?: return@let
                list[type] = toEndpoint(
                    key,
                    value.patch,
                    HttpMethod.PATCH
                )
            }
            value.delete?.let {
                val type = Operation.fromId(value.delete.operationId ?: "") ?: return@let
                list[type] = toEndpoint(
                    key,
                    value.delete,
                    HttpMethod.DELETE
                )
            }
        }
        return list
    }

    fun toEndpoint(path: String, response: PathInfoResponseObject, type: HttpMethod): Endpoint {
        // Parameters are keyed by the ParameterType looked up from their name. Names with no
        // matching type are dropped, and a later parameter of the same type replaces an earlier
        // one.
        val parameters = EnumMap<ParameterType, PathParameter>(ParameterType::class.java)
        if (response.parameters != null && response.parameters.isNotEmpty()) {
            response.parameters.forEach {
                val parameter = toPathParameter(it)
                if (parameter != null) {
                    val paramType = ParameterType.fromName(parameter.name) ?: return@forEach
                    parameters[paramType] = parameter
                }
            }
        }
        // Missing tags become an empty list, so Endpoint receives a non-null list.
        val tags = response.tags ?: emptyList()
        return Endpoint(path, tags, parameters, response.accept, type)
    }

    fun toConfig(response: ConfigurationResponse, index: Int): Config {
        // Any missing or empty servers, paths, default cities or URL rules makes the whole
        // configuration invalid, instead of producing a partial Config.
        if (response.servers == null || response.servers.isEmpty()
            || response.paths == null || response.paths.isEmpty()
            || response.regionData == null
            || response.regionData.defaultCities == null || response.regionData.defaultCities.isEmpty()
            || response.regionData.urls == null || response.regionData.urls.isEmpty()
        ) {
            throw ConfigNotValidException()
        }
        // ServerUrlFilter keeps only servers with a non-empty url, which the following non-null
        // assertion depends on.
        val servers = response.servers.asSequence()
            .filter(ServerUrlFilter)
            .map { it.url!! }
            .toList()

        // index selects which default city is used; a null entry at that index becomes an empty
        // string.
        val defaultCity = response.regionData.defaultCities[index] ?: ""
        val urls = toUrls(response.regionData.urls)
        val paths = toOperations(response.paths)

        return Config(servers, paths, defaultCity, urls)
    }

}
