/*
 * Two image strings read from the JSON keys image320x240 and image92x69, each empty by default.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

data class AutoImageResponseObject(
        @SerializedName("image320x240")
        val image320x240: String = "",
        @SerializedName("image92x69")
        val image92x69: String = ""
)
