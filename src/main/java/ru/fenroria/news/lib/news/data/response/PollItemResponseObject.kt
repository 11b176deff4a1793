/*
 * Reads one poll answer, mapping the JSON key "answer" onto answerId.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName as JsonName

class PollItemResponseObject(
    @field:JsonName("answer")
    val answerId: String,
    val content: String)
