/*
 * Throws expression-function errors whose message names the call and its arguments.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableException

/** Builds the errors of expression functions (DivKit: com.yandex.div.evaluable.EvaluableExceptionKt). */
object EvaluableErrors {
    /**
     * Returns Nothing, so callers can use it as an expression. For example, name "div", args [1,
     * 0] and message "Division by zero." throw "Failed to evaluate [div(1, 0)]. Division by
     * zero.".
     */
    @JvmStatic
    fun evaluationError(name: String, args: List<Any?>, message: String): Nothing =
        throw EvaluableException("Failed to evaluate [$name(${args.joinToString()})]. $message")

    /** An argument out of the function's range. */
    @JvmStatic
    fun throwArgumentError(name: String, args: List<Any?>, message: String): Nothing = evaluationError(name, args, message)
}
