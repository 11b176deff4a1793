/*
 * Holds a result together with a callback that receives a Throwable on cancellation.
 */
package unnamed

internal data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (throwable: Throwable) -> Unit,
)
