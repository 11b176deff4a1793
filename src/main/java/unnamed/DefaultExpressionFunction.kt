/*
 * Open subclass of ExpressionFunctionBase that adds no members.
 */
package unnamed

internal open class DefaultExpressionFunction : ExpressionFunctionBase()
