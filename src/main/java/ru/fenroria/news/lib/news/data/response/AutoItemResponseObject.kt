/*
 * Gson model for one vehicle listing. Every field has a default, so a key missing from the JSON
 * leaves an empty string, zero or an empty image holder.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
data class AutoItemResponseObject(
        @field: JsonName("image") val image: String = "",
        @field: JsonName("images") val images: AutoImageResponseObject = AutoImageResponseObject(),
        @field: JsonName("mark") val mark: String = "",
        @field: JsonName("mileage") val mileage: Int = 0,
        @field: JsonName("model") val model: String = "",
        @field: JsonName("price") val price: Int = 0,
        @field: JsonName("transmission") val transmission: String = "",
        @field: JsonName("url") val url: String = "",
        @field: JsonName("year") val year: Int = 0

)
