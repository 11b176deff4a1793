/*
 * Turns a JSON element into a UrlsResponseObject by passing it, with that fixed class, to
 * JsonConverter.fromJson.
 */
package ru.fenroria.news.lib.news.data.response.deserializer

import java.lang.reflect.Type
import ru.fenroria.news.lib.news.data.response.UrlsResponseObject
import unnamed.JsonConverter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

class UrlsDeserializer : JsonDeserializer<UrlsResponseObject> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): UrlsResponseObject {
        // typeOfT and context go unused, so the target class is always UrlsResponseObject,
        // whatever type Gson requested.
        return JsonConverter.fromJson(json, UrlsResponseObject::class.java)
    }
}
