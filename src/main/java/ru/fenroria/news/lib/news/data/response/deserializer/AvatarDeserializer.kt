/*
 * Gson deserializer for Avatar that passes the raw JSON element to JsonConverter.convert with the
 * Avatar class. It ignores typeOfT and the deserialization context.
 */
package ru.fenroria.news.lib.news.data.response.deserializer

import java.lang.reflect.Type

import ru.fenroria.news.lib.news.data.response.Avatar

import unnamed.JsonConverter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

internal class AvatarDeserializer : JsonDeserializer<Avatar> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Avatar {
        return JsonConverter.convert(json,Avatar::class.java)
    }
}
