/*
 * A plain two-value switch with no data; callers branch on it.
 */
package unnamed

/** Whether a digest load asks for the live digest or a placeholder one (shown while loading). */
enum class MockType {
    LIVE,
    MOCK
}
