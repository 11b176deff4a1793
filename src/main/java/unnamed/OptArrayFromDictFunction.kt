package unnamed

import org.json.JSONArray

/**
 * Gets an array from a dict by the given path.
 *
 * Arguments:
 * - `dict` [JSONObject] - source dict to extract array from
 * - `path` [String] - keys of the array path.
 *
 * Returns:
 * - [JSONArray] found by path.
 * - empty [JSONArray] otherwise.
 */
object OptArrayFromDictFunction : ExpressionFunction() {
    override val name: String = "getOptArrayFromDict"

    override val parameters: List<FunctionArgument> = listOf(
        FunctionArgument(ValueType.DICT),
        FunctionArgument(ValueType.STRING, true)
    )
    override val returnType: ValueType = ValueType.ARRAY

    override val isPure: Boolean = false

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // A fresh empty array is both what fillArray fills and the fallback result.
        val array: JSONArray = JSONArray()
        val result: Any? = ExpressionJsonUtils.fillArray(args, array, true)
        // Any result other than a JSONArray, including null, returns the fallback array, so
        // callers always get an array.
        if (result is JSONArray) {
            return result;
        }
        return array
    }
}
