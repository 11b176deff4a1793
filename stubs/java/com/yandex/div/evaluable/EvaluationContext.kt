// Stand-in for DivKit's com.yandex.div.evaluable.EvaluationContext (DivKit is not served here). Written from the calls of the DivKit copies
// in package unnamed; what an expression function is evaluated in: the stored values it may read.
package com.yandex.div.evaluable

class EvaluationContext @JvmOverloads constructor(
    val values: Map<String, Any?> = emptyMap(),
)
