/*
 * Declares a two-argument tagged log call and a nested level enum whose only value is QUIET.
 */
package unnamed

/**
 * A logger of tagged messages, with the level setting LogConfig names (the interface NoOpLogger implements; the
 * library it comes from is unknown: WorkManager's Logger is an abstract class without log(tag, message)).
 */
interface Logger {
    fun log(tag: String, message: String)

    enum class LogLevel {
        QUIET
    }
}
