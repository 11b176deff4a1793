/*
 * Top-comments response envelope. Gson builds its data field with TopCommentsDeserializer instead
 * of plain reflection.
 */
package ru.fenroria.news.lib.comments.data.response

import com.google.gson.annotations.JsonAdapter

data class TopCommentsObject(
        @field:JsonAdapter(TopCommentsDeserializer::class)
        val data: TopCommentsDataObject?,
        val error: String?,
        val statusCode: Int?,
        val type: String?
)
