// Stand-in for DivKit's com.yandex.div.evaluable.FunctionArgument (DivKit is not served here). Written from the calls of the DivKit copies
// in package unnamed; one declared argument of an expression function.
package com.yandex.div.evaluable

data class FunctionArgument @JvmOverloads constructor(
    val type: EvaluableType,
    val isVariadic: Boolean = false,
)
