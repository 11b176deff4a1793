/*
 * Four states of the collapsing bar; NONE comes before the first measurement.
 */
package unnamed

/** How far a collapsing app bar is shown: not measured yet, fully shown, fully hidden, or between. */
enum class AppBarState {
    NONE,
    EXPANDED,
    COLLAPSED,
    BETWEEN
}
