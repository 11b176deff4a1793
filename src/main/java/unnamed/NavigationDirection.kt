/*
 * Two directions, NEXT and PREVIOUS, with no extra data or behavior.
 */
package unnamed

enum class NavigationDirection {
    NEXT,
    PREVIOUS;
}
