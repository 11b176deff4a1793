/*
 * Article response envelope with type, error and status code; the JSON key data maps onto
 * detailsData.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

class ArticleResponseObject(
        val type: String?,
        val error: String?,
        val statusCode: Int = 0,
        @SerializedName("data")
        val detailsData: DetailsDataResponseObject? = null
)
