/*
 * Builds ParsingException values for a key that is absent, invalid or of the wrong type; callers
 * throw them, and each carries the matching ParsingExceptionReason.
 */
package unnamed

import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import org.json.JSONObject

/**
 * The errors DivKit's JSON readers raise (DivKit: com.yandex.div.json.ParsingExceptionKt), as the parser copies
 * here name them: each says which key of which JSON held what.
 */
object ParsingErrors {
    /**
     * Reason MISSING_VALUE; the message names only the key.
     */
    @JvmStatic
    fun missingValue(json: JSONObject, key: String): ParsingException =
        ParsingException("Value for key '$key' is missing", reason = ParsingExceptionReason.MISSING_VALUE)

    @JvmStatic
    fun invalidValue(json: JSONObject, key: String, value: Any?): ParsingException =
        ParsingException("Value '$value' for key '$key' is not valid", reason = ParsingExceptionReason.INVALID_VALUE)

    /**
     * The message names the value's class; a null value prints as null.
     */
    @JvmStatic
    fun typeMismatch(json: JSONObject, key: String, value: Any?): ParsingException =
        ParsingException("Value for key '$key' has wrong type ${value?.javaClass?.name}", reason = ParsingExceptionReason.TYPE_MISMATCH)

    /**
     * Gives the same exception as typeMismatch, with the TYPE_MISMATCH reason.
     */
    @JvmStatic
    fun unexpectedType(json: JSONObject, key: String, value: Any?): ParsingException = typeMismatch(json, key, value)
}
