/*
 * Implements the expression function len, which takes one array argument and returns its element
 * count as an integer.
 */
package unnamed

import unnamed.JavaFormFunction as BaseFunction
import org.json.JSONArray

object LengthFunction : BaseFunction() {
    private val pure = false
    override fun isPure(): Boolean {
        return pure
    }

    private val NAME = "len"
    private val ARGUMENT_TYPES = listOf(FunctionArgument(ValueType.ARRAY))
    private val RETURN_TYPE = ValueType.INTEGER


    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // The Long result matches the INTEGER return type: an array of three elements yields 3L.
        return (args[0] as JSONArray).length().toLong()
    }

    override fun getArgumentTypes(): List<FunctionArgument> {
        return ARGUMENT_TYPES
    }

    override fun getName(): String {
        return NAME
    }

    override fun getReturnType(): ValueType {
        return RETURN_TYPE
    }
}
