// Stand-in for DivKit's com.yandex.div.evaluable.Function (DivKit is not served here). Written from the calls of the DivKit copies
// in package unnamed; the base of expression functions. The copies override its members under
// several names (name/functionName, returnType/resultType, the argument list as parameters, argumentTypes, args,
// arguments, signature, argTypes, declaredArgs, and the flags); each is open with a plain default here, and
// evaluate fails unless the function supplies it. Some copies give their result type to the constructor.
package com.yandex.div.evaluable

abstract class Function(private val declaredResultType: EvaluableType? = null) {
    open val name: String get() = functionName
    open val functionName: String get() = javaClass.simpleName
    open val returnType: EvaluableType get() = resultType
    open val resultType: EvaluableType get() = declaredResultType ?: EvaluableType.STRING
    open val parameters: List<FunctionArgument> get() = emptyList()
    open val argumentTypes: List<FunctionArgument> get() = parameters
    open val args: List<FunctionArgument> get() = parameters
    open val arguments: List<FunctionArgument> get() = parameters
    open val signature: List<FunctionArgument> get() = parameters
    open val argTypes: List<FunctionArgument> get() = parameters
    open val declaredArgs: List<FunctionArgument> get() = parameters
    open val isPure: Boolean get() = true
    open val isMutable: Boolean get() = false
    open val isDeterministic: Boolean get() = isPure
    open val isCacheable: Boolean get() = isPure
    /** Whether the function is called as a method of its first argument (GetDictFunction says so). */
    open val isMethod: Boolean get() = false

    open val isVariadic: Boolean get() = parameters.lastOrNull()?.isVariadic ?: false
    open fun name(): String = name
    open fun resultType(): EvaluableType = resultType
    open fun argumentTypes(): List<FunctionArgument> = argumentTypes

    /** Functions whose evaluation came from a DivKit parent class that is not here fail when called. */
    @Throws(EvaluableException::class)
    open fun evaluate(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any =
        throw EvaluableException("Function $name is not evaluated by this stand-in")
}
