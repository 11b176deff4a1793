package ru.fenroria.news.lib.config.data.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.fenroria.news.lib.config.data.response.ConfigurationResponse

/**
 * The app configuration API of the news host (ApiHosts.news): an OpenAPI-style document with the
 * servers, the operations' paths and parameters, and the region data ("x-custom").
 */
interface ConfigApiService {
    /** The configuration for [regionId]; null asks for every region's defaults. */
    @GET("config")
    fun getConfig(@Query("regionId") regionId: Int?): Single<ConfigurationResponse>
}
