// Stand-in for DivKit's com.yandex.div.evaluable.EvaluableException (DivKit is not served here). Written from the calls of the DivKit copies
// in package unnamed; the error an expression function throws.
package com.yandex.div.evaluable

open class EvaluableException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null,
) : RuntimeException(message, cause)
