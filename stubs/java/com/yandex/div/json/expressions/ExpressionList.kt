// Stand-in for DivKit's com.yandex.div.json.expressions.ExpressionList (DivKit is not served here): a list property of a
// DivKit entity, each item a constant or an expression, evaluated with an ExpressionResolver. Written from the calls
// of the DivKit copies in package unnamed (evaluate). Like Expression here, it holds constants only.
package com.yandex.div.json.expressions

interface ExpressionList<out T> {
    fun evaluate(resolver: ExpressionResolver): List<T>

    private class ConstantExpressionList<T>(val values: List<T>) : ExpressionList<T> {
        override fun evaluate(resolver: ExpressionResolver): List<T> = values
        override fun equals(other: Any?) = other is ConstantExpressionList<*> && other.values == values
        override fun hashCode() = values.hashCode()
    }

    companion object {
        @JvmStatic
        fun <T> constant(values: List<T>): ExpressionList<T> = ConstantExpressionList(values)
    }
}
