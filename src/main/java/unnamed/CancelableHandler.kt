/*
 * Declares four methods: a byte check, action handling, cancellation and a string check.
 */
package unnamed

import okio.ByteString

interface CancelableHandler {
    fun canHandle(bytes: ByteString): Boolean

    fun handleAction(i: Int, str: String): Boolean

    fun cancel()

    fun isValid(str: String): Boolean
}
