/*
 * A single-method fun interface, so a Kotlin lambda can serve as the listener.
 */
package unnamed

/**
 * Told when the value kept under an id changes (a comment's vote: [value] true for a plus). The
 * GlobalListenerRegistry forwards each change to the one listener of that id.
 */
fun interface ValueChangedListener {
    fun onValueChanged(id: Long, value: Boolean)
}
