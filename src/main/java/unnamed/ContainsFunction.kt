/*
 * Expression function "contains" that takes two strings and returns whether the first contains the
 * second, matching case exactly.
 */
package unnamed

internal object ContainsFunction : ExpressionFunction() {

    override val functionName = "contains"

    override val parameters = listOf(ArgumentType(ValueType.STRING), ArgumentType(ValueType.STRING))

    override val returnType = ValueType.BOOLEAN

    override val isDeterministic = true

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // The casts depend on both declared parameters being STRING. For example ("Hello", "ell")
        // gives true and ("Hello", "ELL") gives false.
        val str: String = args[0] as String
        val substr: String = args[1] as String
        return str.contains(substr, ignoreCase = false)
    }
}
