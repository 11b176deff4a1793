package unnamed

import com.yandex.div.json.ParsingException

fun ParsingException.isRecoverable() = isRecoverableError(this)

/**
 * Missing variables, invalid values and type mismatches count as recoverable; every other error
 * type does not.
 */
private fun isRecoverableError(exception: ParsingException): Boolean {
    return exception.b() == ParsingErrorType.MISSING_VARIABLE ||
            exception.b() == ParsingErrorType.INVALID_VALUE ||
            exception.b() == ParsingErrorType.TYPE_MISMATCH
}
