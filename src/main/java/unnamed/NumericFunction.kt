/*
 * Base for expression functions that return a number. evaluate converts the evaluated result to
 * Double, and a non-number result goes to FunctionUtils.reportError.
 */
package unnamed

abstract class NumericFunction : FunctionBase(ValueType.NUMBER) {

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        val evalArgs = FunctionUtils.evaluateArgs(name, args, resultType)
        return (evalArgs as? Number)?.toDouble()
            ?: FunctionUtils.reportError(name, args, argTypes, evalArgs, resultType)
    }
}
