/*
 * Treats a ParsingException as recoverable only when its reason is MISSING_VARIABLE, INVALID_VALUE
 * or TYPE_MISMATCH.
 */
package unnamed

import com.yandex.div.json.ParsingException

fun ParsingException.isRecoverable() = isRecoverableError(this)

private fun isRecoverableError(exception: ParsingException): Boolean {
    return exception.reason == ParsingErrorType.MISSING_VARIABLE ||
            exception.reason == ParsingErrorType.INVALID_VALUE ||
            exception.reason == ParsingErrorType.TYPE_MISMATCH
}
