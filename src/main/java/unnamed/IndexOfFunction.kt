/*
 * Exposes an expression function named "index" that takes two strings. It returns, as a Long, the
 * position of the first occurrence of the second string in the first, or -1 when there is none.
 * For example, "banana" and "na" give 2.
 */
package unnamed

import unnamed.JavaFormFunction as ExpressionFunction

object IndexOfFunction : ExpressionFunction() {

    override fun getName(): String {
        return NAME
    }

    override fun getParameters(): List<ArgumentType> {
        return PARAMETERS
    }

    override fun getReturnType(): ValueType {
        return RETURN_TYPE
    }

    override fun isVariadic(): Boolean {
        return VARIADIC
    }

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // The casts assume both arguments are strings; anything else throws ClassCastException,
        // and fewer than two arguments throws IndexOutOfBoundsException.
        return (args[0] as String).indexOf(args[1] as String).toLong()
    }

    private val NAME = "index"
    private val PARAMETERS = listOf(ArgumentType(ValueType.STRING), ArgumentType(ValueType.STRING))
    private const val VARIADIC = true
    private val RETURN_TYPE = ValueType.INTEGER
}
