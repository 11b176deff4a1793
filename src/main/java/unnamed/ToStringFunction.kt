package unnamed

/**
 * Expression function that takes one number and returns its text form.
 */
object ToStringFunction : Function() {

    override val name: String
        get() = "toString"

    override val declaredArgs: List<FunctionArgument> = listOf(FunctionArgument(EvaluableType.NUMBER))

    override val resultType: EvaluableType
        get() = EvaluableType.STRING

    override val isPure: Boolean
        get() = true

    override fun evaluate(evaluationContext: EvaluationContext,
            expressionContext: ExpressionContext, args: List<Any>): Any {

        // The argument arrives as a Double, so whole numbers come out with a fraction, for example
        // 3 becomes "3.0".
        return (gb0.Z(args) as Double).toString()
    }

}
