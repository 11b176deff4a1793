/*
 * A Gson deserializer, attached through a JsonAdapter annotation on PathInfoResponseObject, that
 * turns a whole responses object into one string.
 */
package ru.fenroria.news.lib.config.data.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.NavigableMap

// Reads the first content type declared for the "200" response, or "" if there is none
class AcceptAdapter : JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): String {
        // asJsonObject throws IllegalStateException when the element is not a JSON object.
        val obj = json.asJsonObject

        // Each step yields null when its key is missing, and the final elvis turns any such null
        // into "".
        return obj?.get("200")?.asJsonObject?.get("content")?.let {
            // A NavigableMap is sorted by key, so firstKey is the lowest key in string order, not
            // the first one written: with "text/html" before "application/json", the result is
            // "application/json".
            val obj1 = context.deserialize<NavigableMap<String, Any>>(
                it,
                object : TypeToken<NavigableMap<String, Any>>() {}.type
            )

            if (obj1.isNullOrEmpty()) ""
            else obj1.firstKey()
        } ?: ""
    }
}
