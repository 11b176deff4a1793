/*
 * Attaches one throwable to another as suppressed.
 */
package unnamed

/** Adds a suppressed exception to a throwable (what CloseableUtil and ExceptionHandlers call). */
object ExceptionReporter {
    fun addSuppressed(throwable: Throwable, suppressed: Throwable) {
        // Skips self-suppression, which Throwable.addSuppressed rejects with
        // IllegalArgumentException.
        if (throwable !== suppressed) throwable.addSuppressed(suppressed)
    }
}
