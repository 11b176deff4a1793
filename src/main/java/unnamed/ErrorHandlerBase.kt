package unnamed

/** A handler told of an error (UnitContinuationOnError). */
internal abstract class ErrorHandlerBase {
    abstract fun onError(error: Throwable)
}
