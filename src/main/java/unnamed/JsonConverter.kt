/*
 * Converts parsed Gson trees into objects with one private Gson instance.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Turns an already parsed JSON element into an object with a plain Gson of its own. The news
 * deserializers hand their element here instead of to the deserialization context, so the adapter
 * that called them is not invoked again for the same element.
 */
object JsonConverter {

    /**
     * Created once and reused, with default settings and no custom adapters registered.
     */
    private val gson = Gson()

    fun <T> convert(json: JsonElement, type: Class<T>): T = gson.fromJson(json, type)

    /**
     * Same conversion as convert.
     */
    fun <T> fromJson(json: JsonElement, type: Class<T>): T = convert(json, type)
}
