/*
 * Adds all numeric arguments into a Double through Arithmetic.ADD with NumberContext.DEFAULT, and
 * declares itself as a variadic function named sum that takes and returns numbers.
 */
package unnamed

import unnamed.JavaFormFunction as ExpressionFunction

object SumFunction : ExpressionFunction() {

    private val NAME: String = "sum"
    private val ARGUMENT_TYPES: List<ArgumentType>
    private val RETURN_TYPE: ValueType
    private val IS_VARIADIC: Boolean = true

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // With no arguments the result stays 0.0; for arguments 1 and 2.5 it goes 0.0, then 1.0,
        // then 3.5. Each step casts to Double, so ADD must return a Double.
        var result: Double = 0.0
        for (arg in args) {
            result =
                Arithmetic.ADD.evaluate(NumberContext.DEFAULT, result, arg) as Double
        }
        return result
    }

    override fun getArgumentTypes(): List<ArgumentType> = ARGUMENT_TYPES

    override fun getName(): String = NAME

    override fun getReturnType(): ValueType = RETURN_TYPE

    override fun isVariadic(): Boolean = IS_VARIADIC

    /**
     * ARGUMENT_TYPES and RETURN_TYPE have no initializers, so this block must assign both, and
     * each one uses ValueType.NUMBER.
     */
    init {
        val vz = ValueType.NUMBER
        ARGUMENT_TYPES = listOf(ArgumentType(vz, true))
        RETURN_TYPE = vz
    }
}
