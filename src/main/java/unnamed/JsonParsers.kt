package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * DivKit's plain JSON property readers and writers (DivKit: com.yandex.div.internal.parser.JsonParsers), as the
 * parser copies here call them (some as JsonFields): a value under a key (a missing or mistyped one is a ParsingException, an optional
 * one null), or a nested entity or list read and written with one of the parser component's codecs.
 */
object JsonParsers {
    @JvmStatic
    fun readString(context: ParsingContext, data: JSONObject, key: String): String = read(context, data, key)

    @JvmStatic
    inline fun <reified T> read(context: ParsingContext, data: JSONObject, key: String): T =
        readOptional(context, data, key) ?: throw ParsingErrors.missingValue(data, key)

    @JvmStatic
    inline fun <reified T> readOptional(context: ParsingContext, data: JSONObject, key: String): T? {
        val value = data.opt(key)
        if (value == null || value == JSONObject.NULL) return null
        return try {
            value as T
        } catch (e: ClassCastException) {
            throw ParsingErrors.typeMismatch(data, key, value)
        }
    }

    /** A value turned into the property's type by [converter]; one it cannot convert is a ParsingException. */
    @JvmStatic
    inline fun <reified R, T> readConverted(context: ParsingContext, data: JSONObject, key: String, converter: (R) -> T?): T {
        val raw = read<R>(context, data, key)
        return converter(raw) ?: throw ParsingErrors.invalidValue(data, key, raw)
    }

    @JvmStatic
    fun <T> read(context: ParsingContext, data: JSONObject, key: String, parser: Lazy<JsonParserComponent.Codec>): T =
        readOptional(context, data, key, parser) ?: throw ParsingErrors.missingValue(data, key)

    @JvmStatic
    fun <T> readOptional(context: ParsingContext, data: JSONObject, key: String, parser: Lazy<JsonParserComponent.Codec>): T? {
        val json = readOptional<JSONObject>(context, data, key) ?: return null
        return parser.value.deserialize(context, json)
    }

    @JvmStatic
    fun readList(context: ParsingContext, data: JSONObject, key: String, parser: Lazy<JsonParserComponent.Codec>): List<Any>? {
        val array = readOptional<JSONArray>(context, data, key) ?: return null
        return (0 until array.length()).map { parser.value.deserialize<Any>(context, array.getJSONObject(it)) }
    }

    @JvmStatic
    fun write(context: ParsingContext, json: JSONObject, key: String, value: Any?) {
        if (value != null) json.put(key, value)
    }

    @JvmStatic
    fun writeString(context: ParsingContext, json: JSONObject, key: String, value: String?) = write(context, json, key, value)

    @JvmStatic
    fun writeValue(context: ParsingContext, json: JSONObject, key: String, value: Any?) = write(context, json, key, value)

    @JvmStatic
    fun write(context: ParsingContext, json: JSONObject, key: String, value: Any?, parser: Lazy<JsonParserComponent.Codec>) {
        if (value != null) json.put(key, parser.value.serialize(context, value))
    }

    @JvmStatic
    fun writeList(context: ParsingContext, json: JSONObject, key: String, values: List<*>?, parser: Lazy<JsonParserComponent.Codec>) {
        if (values == null) return
        json.put(key, JSONArray(values.map { parser.value.serialize(context, it) }))
    }
}
