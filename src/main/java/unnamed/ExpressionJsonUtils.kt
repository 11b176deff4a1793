/*
 * Walks a JSON dict along a key path for the dict functions, and stops at the first key that
 * cannot be followed.
 */
package unnamed

import org.json.JSONObject

/**
 * Reading a value from a dict by path for DivKit's dict functions (DivKit: DictFunctions' evaluate helpers): the
 * arguments are the dict, then the keys of the path.
 */
object ExpressionJsonUtils {
    /**
     * The value at the path. A key that is missing, or that leads into something that is not a dict, gives
     * [fallback] when [optional], else fails the evaluation.
     */
    @JvmStatic
    fun fillArray(args: List<Any?>, fallback: Any?, optional: Boolean): Any? {
        // The walk starts at the dict itself, so with no keys after it the dict is returned as it
        // is.
        var current: Any? = args[0]
        for (i in 1 until args.size) {
            val key = args[i] as String
            // A value that is not a JSONObject cannot be stepped into, so it counts as missing:
            // [{"a":{"b":1}}, "a", "b"] yields 1, but [{"a":1}, "a", "b"] stops at "b".
            val dict = current as? JSONObject
            if (dict == null || !dict.has(key)) {
                if (optional) return fallback
                // evaluationError ends the evaluation, which is why dict is known to be non-null
                // on the next line.
                EvaluableErrors.evaluationError("getDictValue", args, "Missing property \"$key\" in the dict.")
            }
            current = dict.get(key)
        }
        return current
    }
}
