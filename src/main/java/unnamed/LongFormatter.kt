/*
 * Turns a Long into its plain decimal string; format hands off to the open formatLong so
 * subclasses can change the text.
 */
package unnamed

open class LongFormatter(errorCollectors: ErrorCollectors, expressionsRuntimeProvider: ExpressionsRuntimeProvider) :
    BaseFormatter<Long, String>(errorCollectors, expressionsRuntimeProvider) {
    open fun formatLong(long: Long): String {
        return long.toString()
    }

    override fun format(long: Long): String {
        return formatLong(long)
    }
}
