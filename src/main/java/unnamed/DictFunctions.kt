/*
 * Entry points for DivKit dict getters: reading a value along a key path, and reporting a wrongly
 * typed result.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType

/** DivKit's dict getters: the value at a path of keys in a dict, and the error for a value of the wrong type. */
object DictFunctions {
    /** The value the keys (the arguments after the dict) name in the dict (first argument); a missing key fails. */
    @JvmStatic
    fun getDictValue(name: String, args: List<Any?>, isMethod: Boolean): Any? = ExpressionJsonUtils.fillArray(args, null, false)

    /**
     * Returns Nothing, so callers can use it as an expression. It passes the actual value and the
     * expected type to FunctionUtils.reportError, with an empty list in between.
     */
    @JvmStatic
    fun throwWrongTypeException(name: String, args: List<Any?>, expected: EvaluableType, actual: Any?, isMethod: Boolean): Nothing =
        FunctionUtils.reportError(name, args, emptyList(), actual, expected)
}
