/*
 * Gson deserializer for PhotoBlockResponseObject that passes the incoming JSON element straight to
 * JsonConverter.convert with that class. It ignores typeOfT and the deserialization context.
 */
package ru.fenroria.news.lib.news.data.response.deserializer

import java.lang.reflect.Type

import ru.fenroria.news.lib.news.data.response.PhotoBlockResponseObject

import unnamed.JsonConverter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

internal class MainPhotoDeserializer : JsonDeserializer<PhotoBlockResponseObject> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PhotoBlockResponseObject {
        return JsonConverter.convert(json,PhotoBlockResponseObject::class.java)
    }
}
