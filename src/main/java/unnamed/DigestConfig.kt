/*
 * A digest's stored section configs and the time they were stored, with a freshness check.
 */
package unnamed

/** A digest's sections in order and when they were stored; older than 5 minutes is outdated. */
class DigestConfig(
    val configs: List<ConfigItem>,
    val timestamp: Long
) {
    /**
     * Uses the device clock. Stored at t, the config is still fresh at t + 300000 ms and outdated
     * at t + 300001; a timestamp in the future never counts as outdated.
     */
    fun isOutdated(): Boolean = System.currentTimeMillis() - timestamp > OUTDATED_AFTER_MS

    companion object {
        /**
         * 5 × 60 × 1000 = 300000 ms.
         */
        const val OUTDATED_AFTER_MS = 5 * 60 * 1000L
    }
}
