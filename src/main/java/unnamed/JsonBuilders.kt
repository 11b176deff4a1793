/*
 * Extension helpers that wrap nullable primitives as JSON primitives and build nested arrays or
 * objects in place through a builder lambda.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

fun JsonArrayBuilder.addString(value: String?): Boolean {
    return add(JsonPrimitive(value))
}

/**
 * Each put helper returns the element previously stored under the key, or null if the key was new;
 * a null value is stored as a JSON null rather than skipped.
 */
fun JsonObjectBuilder.putBoolean(key: String, value: Boolean?): JsonElement? {
    return this.put(key, JsonPrimitive(value))
}

fun JsonObjectBuilder.putNumber(key: String, value: Number?): JsonElement? {
    return this.put(key, JsonPrimitive(value))
}

fun JsonObjectBuilder.putString(key: String, value: String?): JsonElement? {
    return this.put(key, JsonPrimitive(value))
}

fun JsonObjectBuilder.putArray(
        key: String,
        valueBuilder: Function1<JsonArrayBuilder, Unit>
): JsonElement? {
    // The lambda fills the fresh nested builder completely before its built result is stored under
    // the key.
    val jsonArrayBuilder = JsonArrayBuilder()
    valueBuilder.invoke(jsonArrayBuilder)

    return this.put(key, jsonArrayBuilder.build())
}

fun JsonObjectBuilder.putObject(
        key: String,
        valueBuilder: Function1<JsonObjectBuilder, Unit>
): JsonElement? {
    val jsonObjectBuilder = JsonObjectBuilder()
    valueBuilder.invoke(jsonObjectBuilder)

    return this.put(key, jsonObjectBuilder.build())
}
