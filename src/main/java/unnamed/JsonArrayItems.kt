package unnamed

import org.json.JSONArray

/** The array's items, in order. */
val JSONArray.jsonArrayItems: List<Any> get() = List(length()) { get(it) }
