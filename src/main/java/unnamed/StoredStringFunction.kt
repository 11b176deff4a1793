package unnamed

object StoredStringFunction : ExpressionFunction() {

    private val stringType = ValueType.STRING

    override val functionName = "getStoredStringValue"

    override val parameters = listOf(
        ArgumentType(stringType),
        ArgumentType(stringType)
    )

    override val returnType = stringType

    /**
     * The result depends on stored values, not only on the arguments, so it must not be reused
     * between evaluations.
     */
    override val isCacheable = false

    // Returns the stored string for the key in the first argument, or the second argument if none is stored.
    override fun evaluate(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any {
        val key = args[0] as String
        val fallback = args[1] as String
        // A stored value that is not a String also yields the fallback.
        return evaluationContext.values[key] as? String ?: fallback
    }

}
