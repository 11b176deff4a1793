/*
 * A single-method contract whose implementers are released through release().
 */
package unnamed

interface Releasable {

    fun release()
}
