/*
 * Menu reply with optional rubrics, themes and hot news; Gson maps the JSON key hot_news onto
 * hotNews.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

class MenuResponse(
    val rubrics: RubricsResponseObject?,
    val themes: ThemesResponseObject?,
    @SerializedName("hot_news") val hotNews: HotNewsResponseObject?
)
