/*
 * Expression function named toString that takes an integer and returns it as a decimal string, and
 * evaluate reads only the first argument, cast to Long.
 */
package unnamed

object ToStringFunction2 : ExpressionFunction() {

    private const val NAME = "toString"

    override val name: String
        get() = NAME

    override val argumentTypes = listOf(ArgumentType(ValueType.INTEGER))

    override val returnType: ValueType = ValueType.STRING

    override val isVariadic = true

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any = (args.first() as Long).toString()
}
