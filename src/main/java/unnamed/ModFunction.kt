package unnamed

/**
 * Mod expression function (x % y).
 *
 * Arguments:
 * - `x` [Number]
 * - `y` [Number]
 *
 * Returns:
 * - [Number] - `x % y`.
 *
 * Fails with an evaluation error on division by zero.
 */
object ModFunction : ExpressionFunction() {
    override val name: String = "mod"

    override val parameters: List<FunctionArgument> = listOf(
        FunctionArgument(ValueType.NUMBER),
        FunctionArgument(ValueType.NUMBER)
    )

    override val returnType: ValueType = ValueType.NUMBER

    override val isPure: Boolean = true

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // Both parameters are declared NUMBER and read as Double, the first as x and the last as
        // y.
        val x = args.first() as Double
        val y = args.last() as Double
        if (y == 0.0) {
            EvaluableErrors.evaluationError(name, args, "Division by zero is not supported.")
        }
        // The result keeps the sign of x, e.g. -7.0 % 3.0 is -1.0 and 7.5 % 2.0 is 1.5.
        return x % y
    }
}
