/*
 * Orders five levels by where they are declared, from ERROR to VERBOSE.
 */
package unnamed

enum class LogLevel {

    ERROR,

    WARNING,

    INFO,

    DEBUG,

    VERBOSE;

    /**
     * Compares by ordinal, so VERBOSE(4).isAtLeast(INFO(2)) is true.
     */
    fun isAtLeast(minLevel: LogLevel): Boolean = this.ordinal >= minLevel.ordinal
}
