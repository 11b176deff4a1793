/*
 * A single-method callback that receives a string, which may be null.
 */
package unnamed

interface StringCallback {
    fun accept(s: String?)
}
