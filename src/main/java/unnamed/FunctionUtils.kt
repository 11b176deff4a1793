package unnamed

import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.FunctionArgument

/**
 * Helpers of DivKit's array functions (DivKit: ArrayFunctions' evaluateArray and throwWrongTypeException): the
 * element the arguments name, and the error for an element of the wrong type.
 */
object FunctionUtils {
    /** The element of the array (first argument) at the index (second argument). */
    @JvmStatic
    fun evaluateArgs(name: String, args: List<Any>, resultType: EvaluableType): Any? = getArrayElement(name, args)

    /** Fails the evaluation: the element is not of the function's result type. */
    @JvmStatic
    fun reportError(
        name: String,
        args: List<Any?>,
        argTypes: List<FunctionArgument>,
        value: Any?,
        resultType: EvaluableType,
    ): Nothing = EvaluableErrors.evaluationError(
        name, args,
        "Incorrect value type: expected ${resultType.name.lowercase()}, got ${value?.javaClass?.simpleName ?: "null"}.",
    )

    /** The string when it is an absolute URL (with a scheme), else null. */
    @JvmStatic
    fun toUrlOrNull(value: String): String? =
        runCatching { java.net.URI(value) }.getOrNull()?.takeIf { it.scheme != null }?.let { value }

    /** The value a getter finds: the array element (array getters) or the dict value (dict getters). */
    @JvmStatic
    fun invokeFunction(name: String, args: List<Any?>, isMethod: Boolean): Any? =
        if (args[0] is org.json.JSONArray) getArrayElement(name, args.map { it!! }) else DictFunctions.getDictValue(name, args, isMethod)

    /** Fails the evaluation: the value found is not of the function's result type. */
    @JvmStatic
    fun reportWrongType(name: String, args: List<Any?>, resultType: EvaluableType, value: Any?, isMethod: Boolean): Nothing =
        reportError(name, args, emptyList(), value, resultType)
}
