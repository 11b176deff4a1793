/*
 * Gson deserializer for ListDataResponseObject that passes the incoming JSON element straight to
 * JsonConverter.convert with that class. It ignores typeOfT and the deserialization context.
 */
package ru.fenroria.news.lib.news.data.response.deserializer

import java.lang.reflect.Type

import ru.fenroria.news.lib.news.data.response.ListDataResponseObject

import unnamed.JsonConverter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

internal class ListDataDeserializer : JsonDeserializer<ListDataResponseObject> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ListDataResponseObject {
        return JsonConverter.convert(json,ListDataResponseObject::class.java)
    }
}
