/*
 * Declares a single callback with no arguments and no result, which implementers run when invoked.
 */
package unnamed

interface Callback {

    fun call()
}
