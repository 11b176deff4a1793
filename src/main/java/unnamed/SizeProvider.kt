/*
 * Declares a ratio, an offset and an enabled flag used for sizing.
 */
package unnamed

interface SizeProvider {
    fun getRatio(): Float

    fun getOffset(): Float

    fun isEnabled(): Boolean
}
