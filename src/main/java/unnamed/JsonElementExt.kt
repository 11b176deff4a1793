package unnamed

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Reads a JSON tree into an object of [type] with a plain Gson.
 */
fun <T> JsonElement.fromJson(type: Class<T>): T = Gson().fromJson(this, type)
