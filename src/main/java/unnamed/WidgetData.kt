/*
 * Holds one widget reading; isOutdated is recomputed from the clock on every read.
 */
package unnamed

/**
 * What every weather widget shows: the current temperature and icon, today's high and low, and
 * when the reading was taken. Readings older than three hours are shown as outdated.
 */
open class WidgetData(
    val temperature: Int,
    val iconCode: String,
    val maxTemperature: Int,
    val minTemperature: Int,
    val timestamp: Long
) {
    /**
     * Three hours is 10,800,000 ms; a timestamp of 0, which storage uses when no weather is
     * stored, is always outdated.
     */
    val isOutdated: Boolean
        get() = System.currentTimeMillis() - timestamp > OUTDATED_AFTER_MS

    companion object {
        const val OUTDATED_AFTER_MS = 3 * 60 * 60 * 1000L
    }
}
