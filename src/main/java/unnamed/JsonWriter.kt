/*
 * Two separate roles share one name. Implementers turn a condition value into a JSONObject, while
 * the companion's static write forwards its four arguments unchanged to JsonParsers.write.
 */
package unnamed

import org.json.JSONObject

/**
 * Writes a DivKit condition template as JSON (ConditionExpressionJsonParser's form of a Serializer). Its companion
 * writes a plain property, as other parser copies call JsonWriter.write (JsonParsers.write).
 */
interface JsonWriter<C> {
    fun serializeCondition(context: ParsingContext, value: C): JSONObject

    companion object {
        @JvmStatic
        fun write(context: ParsingContext, json: JSONObject, key: String, value: Any?) = JsonParsers.write(context, json, key, value)
    }
}
