/*
 * Static, Java-callable wrapper that turns a plain value into a constant Expression.
 */
package unnamed

/** The DivKit copies here call Expression.Companion (DivKit: Expression.constant) "ExpressionFactory". */
object ExpressionFactory {
    @JvmStatic
    fun <T> constant(value: T): Expression<T> = Expression.constant(value)
}
