/*
 * Response envelope holding a list of AutoItemResponseObject plus error, status code and type
 * under their SerializedName keys; fields default to empty or zero.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

data class AutoDataResponse(
        val data: List<AutoItemResponseObject> = emptyList(),
        @SerializedName("error")
        val error: String = "",
        @SerializedName("statusCode")
        val statusCode: Int = 0,
        @SerializedName("type")
        val type: String = ""
)
