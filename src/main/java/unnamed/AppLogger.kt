/*
 * Writes each message to the Android log, then hands it to every registered listener; the level
 * check is delegated to LogLevelFilter.
 */
package unnamed

import android.util.Log

object AppLogger {
    private val listeners = mutableListOf<LogListener>()
    
    fun isLoggable(minLevel: LogLevel): Boolean {
        return LogLevelFilter.isEnabledFor(minLevel)
    }
    
    internal fun printAndDispatch(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
        synchronized(listeners) {
            listeners.forEach { it.onLog(priority, tag, message) }
        }
    }
}
