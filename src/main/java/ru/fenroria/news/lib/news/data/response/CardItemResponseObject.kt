/*
 * Card with an id, a header and a block list that NewsBlocksDeserializer builds instead of Gson's
 * default reflection.
 */
package ru.fenroria.news.lib.news.data.response

import ru.fenroria.news.lib.news.data.response.deserializer.NewsBlocksDeserializer
import com.google.gson.annotations.JsonAdapter as DeserializeWith

class CardItemResponseObject(
        val id: Int?,
        @field:DeserializeWith(NewsBlocksDeserializer::class) val data: List<BlockElementResponseObject>?,
        val header: String?)
