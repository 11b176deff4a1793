/*
 * Holds one shared monitor object that callers can synchronize on.
 */
package unnamed

object LockHolder {
    private val LOCK = Any()
    fun getLock(): Any {
        return LOCK
    }
}
