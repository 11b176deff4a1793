/*
 * Enumerates three modes: IGNORE, RESPECT_PERFORMANCE and RESPECT_ALL.
 */
package unnamed

enum class PerformanceMode {

    IGNORE,

    RESPECT_PERFORMANCE,

    RESPECT_ALL
}
