/*
 * A one-method callback that hands over a single int.
 */
package unnamed

/** Receives a single int value (the photo picker's error message, a string resource). */
interface IntCallback {
    fun accept(value: Int)
}
