/*
 * Holds one process-wide threshold that any thread may change.
 */
package unnamed

/** The lowest level AppLogger prints (DivKit: the minimum log level of its logger); everything from WARNING up by default. */
object LogLevelFilter {
    @Volatile
    @JvmStatic
    var minLevel: LogLevel = LogLevel.WARNING

    @JvmStatic
    fun isEnabledFor(level: LogLevel): Boolean = level.ordinal <= minLevel.ordinal
}
