/*
 * Describes toRadians as an expression function that takes one number and returns a number,
 * converting degrees to radians with Math.toRadians.
 */
package unnamed

import unnamed.JavaFormFunction as ExpressionFunction

internal object ToRadiansFunction : ExpressionFunction() {
    private const val NAME = "toRadians"
    private val ARGUMENTS = listOf(ArgumentType(ValueType.NUMBER))
    private val RETURN_TYPE = ValueType.NUMBER
    private const val IS_PURE = true

    override fun getName(): String {
        return NAME
    }

    override fun getArgumentTypes(): List<ArgumentType> {
        return ARGUMENTS
    }

    override fun getReturnType(): ValueType {
        return RETURN_TYPE
    }

    override fun isVariadic(): Boolean {
        return IS_PURE
    }

    override fun evaluate(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any {
        // Reads only the first argument, cast to Double, and an empty list makes first() throw.
        // Example: 180.0 gives about 3.14159.
        return Math.toRadians(args.first() as Double)
    }
}
