package unnamed

import com.yandex.div.evaluable.EvaluableType
import org.json.JSONObject

/** DivKit's dict getters: the value at a path of keys in a dict, and the error for a value of the wrong type. */
object DictFunctions {
    /** The value the keys (the arguments after the dict) name in the dict (first argument); a missing key fails. */
    @JvmStatic
    fun getDictValue(name: String, args: List<Any?>, isMethod: Boolean): Any? {
        var value: Any? = args[0]
        for (i in 1 until args.size) {
            val key = args[i] as String
            val dict = value as? JSONObject
            if (dict == null || !dict.has(key)) {
                EvaluableErrors.evaluationError(name, args, "Missing property \"$key\" in the dict.")
            }
            value = dict.get(key)
        }
        return value
    }

    @JvmStatic
    fun throwWrongTypeException(name: String, args: List<Any?>, expected: EvaluableType, actual: Any?, isMethod: Boolean): Nothing =
        EvaluableErrors.evaluationError(
            name, args,
            "Incorrect value type: expected ${expected.typeName}, got ${actual?.javaClass?.simpleName ?: "null"}.",
        )
}
