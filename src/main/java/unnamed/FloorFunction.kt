/*
 * Defines the deterministic floor expression function: its one NUMBER argument is read as a
 * Double, rounded down with Math.floor and returned as a NUMBER, so -2.5 gives -3.0.
 */
package unnamed

/**
 * Rounds the number argument down to the nearest integer value.
 */
internal object FloorFunction : ExpressionFunction() {
    override val name: String = "floor"
    override val returnType: ValueType = ValueType.NUMBER
    override val arguments: List<ArgumentType> = listOf(
        ArgumentType(ValueType.NUMBER)
    )
    override val isDeterministic: Boolean = true

    override fun evaluate(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any {
        return Math.floor(args.first() as Double)
    }
}
