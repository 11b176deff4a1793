// Stand-in for DivKit's com.yandex.div.json.ParsingException (DivKit is not served here): the error that
// the JSON readers of the DivKit copies in package unnamed throw, with its reason. Written from those callers.
package com.yandex.div.json

open class ParsingException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null,
    val reason: ParsingExceptionReason = ParsingExceptionReason.INVALID_VALUE,
) : RuntimeException(message, cause)
