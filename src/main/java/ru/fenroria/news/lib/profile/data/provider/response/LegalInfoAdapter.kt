/*
 * Gson deserializer that builds the legal info string from a nested object instead of reading a
 * plain JSON string.
 */
package ru.fenroria.news.lib.profile.data.provider.response

import java.lang.reflect.Type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

/**
 * Joins the left and right legal info columns with a line break.
 */
class LegalInfoAdapter : JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): String {
        // A missing data object or column adds an empty string, so the separator is always
        // present; for example, only leftColumn "A" gives "A<br>".
        return json.asJsonObject?.getAsJsonObject("data")?.getAsJsonPrimitive("leftColumn")?.asString.orEmpty() +
                "<br>" +
                json.asJsonObject?.getAsJsonObject("data")?.getAsJsonPrimitive("rightColumn")?.asString.orEmpty()
    }
}
