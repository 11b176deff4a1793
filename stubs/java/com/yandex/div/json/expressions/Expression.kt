// Stand-in for DivKit's com.yandex.div.json.expressions.Expression (DivKit is not served here): a value of a
// DivKit entity that is either a constant or an expression evaluated by an ExpressionResolver. Written from
// the calls of the DivKit copies in package unnamed: evaluate/resolve and Expression.constant. This stand-in
// has no expression language; it holds constants.
package com.yandex.div.json.expressions

abstract class Expression<out T> {
    abstract fun evaluate(resolver: ExpressionResolver): T

    fun resolve(resolver: ExpressionResolver): T = evaluate(resolver)

    private class ConstantExpression<T>(val value: T) : Expression<T>() {
        override fun evaluate(resolver: ExpressionResolver): T = value
        override fun equals(other: Any?) = other is ConstantExpression<*> && other.value == value
        override fun hashCode() = value?.hashCode() ?: 0
    }

    companion object {
        @JvmStatic
        fun <T> constant(value: T): Expression<T> = ConstantExpression(value)
    }
}
