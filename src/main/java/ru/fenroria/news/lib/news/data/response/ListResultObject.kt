/*
 * List result whose data field Gson parses with ListDataDeserializer through JsonAdapter,
 * alongside an optional error string.
 */
package ru.fenroria.news.lib.news.data.response

import ru.fenroria.news.lib.news.data.response.deserializer.ListDataDeserializer
import com.google.gson.annotations.JsonAdapter

class ListResultObject(
    @JsonAdapter(ListDataDeserializer::class) val data: ListDataResponseObject?,
    val error: String?
)
