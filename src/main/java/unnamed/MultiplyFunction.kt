/*
 * Defines "mul", a pure expression function returning a number, which multiplies its number
 * arguments in order.
 */
package unnamed

import unnamed.JavaFormFunction as ExpressionFunction

object MultiplyFunction : ExpressionFunction() {
    private val NAME = "mul"

    private val PARAMETERS = listOf(
            ArgumentType(ValueType.NUMBER, true)
    )

    private val RETURN_TYPE = ValueType.NUMBER

    private val IS_PURE = true

    override fun getName() = NAME

    override fun getParameters() = PARAMETERS

    override fun getReturnType() = RETURN_TYPE

    override fun isPure() = IS_PURE

    /**
     * The first argument is kept as is, and each later one is multiplied into the running result
     * through Arithmetic. For example, 2, 3, 4 gives 2, 6, 24. With no arguments the result stays
     * 0.0.
     */
    override fun evaluate(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any {
        var result: Number = 0.0

        for (i in args.indices) {
            var value = args[i]
            if (i != 0) {
                value = Arithmetic.evaluate(
                        Token.Operator.Binary.Factor.Multiplication,
                        result.toDouble(),
                        value,
                )
            }
            // Each value, including the first, must be a Double here.
            result = value as Double
        }

        return result
    }
}
