/*
 * Top-level Gson model of the configuration document: servers, paths and the "x-custom" region
 * block.
 */
package ru.fenroria.news.lib.config.data.response

import com.google.gson.annotations.SerializedName

class ConfigurationResponse(
    val servers: List<ServerResponseObject>?,
    val paths: Map<String, PathResponseObject>?,
    @field:SerializedName("x-custom") val regionData: RegionDataResponseObject?
)
