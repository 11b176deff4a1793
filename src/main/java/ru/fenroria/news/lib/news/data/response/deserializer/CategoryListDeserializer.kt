/*
 * Reads a categories field that may arrive as a JSON array or as a JSON object and returns a list
 * of CategoryResponseObject. It parses with a fresh Gson rather than the caller's context.
 */
package ru.fenroria.news.lib.news.data.response.deserializer

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.TreeMap

import ru.fenroria.news.lib.news.data.response.CategoryResponseObject

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

internal class CategoryListDeserializer : JsonDeserializer<List<CategoryResponseObject>> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<CategoryResponseObject>? {
        val gson = Gson()
        return when {
            json.isJsonArray -> {
                // An empty array, or one that parses to an empty list, gives null rather than an
                // empty list. Primitives and JSON null reach the else branch and also give null.
                if (json.asJsonArray.size() > 0)
                    gson.fromJson<List<CategoryResponseObject>>(json, object : TypeToken<List<CategoryResponseObject>>() {

                    }.type)?.takeIf { it.isNotEmpty() }
                else
                    null
            }
            // A single category sent as an object keyed by id: only the first entry is used
            json.isJsonObject -> {
                // TreeMap orders keys as strings, so firstEntry takes the smallest id by string
                // order. For example, with keys "9" and "10" it takes "10".
                gson.fromJson<TreeMap<String, CategoryResponseObject>>(json, object : TypeToken<TreeMap<String, CategoryResponseObject>>() {

                }.type)?.takeIf { it.isNotEmpty() }?.firstEntry()?.value?.run {
                    listOf(this)
                }
            }
            else -> null
        }
    }
}
