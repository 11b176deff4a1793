package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName as t27

/**
 * Absent values give an empty list, empty strings and a statusCode of 0.
 */
data class AutoDataResponse(
        val data: List<AutoItemResponseObject> = emptyList(),
        @t27("error")
        val error: String = "",
        @t27("statusCode")
        val statusCode: Int = 0,
        @t27("type")
        val type: String = ""
)
