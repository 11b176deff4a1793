// Stand-in for DivKit's com.yandex.div.evaluable.ExpressionContext (DivKit is not served here). Written from the calls of the DivKit copies
// in package unnamed; the expression that calls a function; the copies only pass it on.
package com.yandex.div.evaluable

class ExpressionContext @JvmOverloads constructor(
    val expression: String = "",
)
