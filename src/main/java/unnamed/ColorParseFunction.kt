/*
 * Base for expression functions that take a default color, a dict and an optional string and
 * return a color; results are marked not mutable.
 */
package unnamed

import com.yandex.div.evaluable.types.Color

abstract class ColorParseFunction : ExpressionFunction() {

    override val resultType = ValueType.COLOR

    override val isMutable = false

    override val argumentTypes: List<ArgumentType> = listOf(
        ArgumentType(ValueType.COLOR),
        ArgumentType(ValueType.DICT),
        ArgumentType(ValueType.STRING, true)
    )

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // The argument types make the first argument a color, and it serves as the default.
        val defaultColor = args[0] as Color
        val name = ArgumentUtils.getOrDefault(
            args,
            defaultColor
        )
        // Falls back to the first argument when the value is not a parsable color string
        return parseColor(name as? String) ?: defaultColor
    }
}
