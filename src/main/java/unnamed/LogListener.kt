/*
 * A single-method callback, so a lambda can serve as the listener.
 */
package unnamed

/** Told each line AppLogger prints. */
fun interface LogListener {
    fun onLog(priority: Int, tag: String, message: String)
}
