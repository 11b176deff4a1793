/*
 * Wraps an availability code; only the two constants below are named.
 */
package unnamed

/** Whether a newer version of the app is in the store (2: available, 1: not). */
class AppUpdateInfo(private val availability: Int) {
    fun updateAvailability(): Int = availability

    companion object {
        const val UPDATE_NOT_AVAILABLE = 1
        const val UPDATE_AVAILABLE = 2
    }
}
