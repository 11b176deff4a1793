// Stand-in for DivKit's com.yandex.div.json.ParsingException (DivKit is not served here): the error that
// the JSON readers of the DivKit copies in package unnamed throw, with its reason. Written from those callers.
package com.yandex.div.json

open class ParsingException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null,
    val reason: ParsingExceptionReason = ParsingExceptionReason.INVALID_VALUE,
    /** Whether a view may stay partly bound after this error (DivViewBuilder swallows only these); false unless given. */
    val isRecoverable: Boolean = false,
) : RuntimeException(message, cause)
