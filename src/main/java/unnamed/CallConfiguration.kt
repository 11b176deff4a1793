/*
 * Three switches for the histogram call types, fixed at construction; any left out default to on.
 */
package unnamed

/** Which call types of the histogram reporter are on (DivKit: HistogramCallTypeProvider settings). */
class CallConfiguration(
    private val cold: Boolean = true,
    private val cool: Boolean = true,
    private val warm: Boolean = true,
) {
    /**
     * Example: CallConfiguration(cold = false) reports cool and warm only.
     */
    fun coldEnabled(): Boolean = cold
    fun coolEnabled(): Boolean = cool
    fun warmEnabled(): Boolean = warm
}
