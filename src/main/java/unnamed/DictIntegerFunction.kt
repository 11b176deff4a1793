/*
 * Looks up a value with getDictValue, passing the argument list and the first argument as a Long.
 * The arguments are an integer, a dict and variadic strings. An Int or Long result is returned as
 * a Long; anything else yields the first argument.
 */
package unnamed

abstract class DictIntegerFunction : ExpressionFunction() {
    override val signature: List<ArgumentType> = listOf(
        ArgumentType(ValueType.INTEGER),
        ArgumentType(ValueType.DICT),
        ArgumentType(ValueType.STRING, isVariadic = true)
    )

    override val returnType: ValueType = ValueType.INTEGER

    override val isPure: Boolean = false

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        val item = getDictValue(args, args[0] as Long)
        // Int results are widened so that callers always receive a Long, which matches the INTEGER
        // return type.
        return when (item) {
            is Int -> item.toLong()
            is Long -> item
            else -> args[0] as Long
        }
    }
}
