/*
 * Expression function taking an array and an integer index. It returns the fetched element as a
 * dict, or a new empty JSONObject when that element is not a JSONObject.
 */
package unnamed

import org.json.JSONObject

object GetOptDictFromArrayFunction : FunctionBase(ValueType.DICT) {
    override val name: String = "getOptDictFromArray"

    override val argTypes = listOf(ArgumentType(ValueType.ARRAY), ArgumentType(ValueType.INTEGER))

    override fun evaluate(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any {
        val dict = getArrayElement(name, args) as? JSONObject
        return dict ?: JSONObject()
    }
}
