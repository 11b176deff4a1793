package unnamed

class ContinuationErrorHandler(
    @JvmField val continuation: PendingContinuation<*>
) : ErrorHandlerNode() {
    override fun onError(t: Throwable?) {
        // The error passed in is not used; the continuation is cancelled with the cause its owner
        // gives.
        continuation.cancelWith(continuation.cancellationCause(owner()))
    }
}
