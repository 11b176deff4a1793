package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName as t27

/**
 * Each image field defaults to an empty string when absent.
 */
data class AutoImageResponseObject(
        @t27("image320x240")
        val image320x240: String = "",
        @t27("image92x69")
        val image92x69: String = ""
)
