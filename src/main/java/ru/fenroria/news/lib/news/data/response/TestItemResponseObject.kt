/*
 * One test answer, where annotations map the JSON keys answer, iscorrect and title onto
 * differently named fields.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.SerializedName

class TestItemResponseObject(
    @field:SerializedName("answer") val answerId: Int,
    val content: String,
    @field:SerializedName("iscorrect") val isCorrect: Int,
    @field:SerializedName("title") val answer: String
)
