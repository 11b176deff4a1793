/*
 * A single-value enum that SwipeEvent carries to say why the article changed.
 */
package unnamed

/** Why the article on screen changed: a swipe from another article of the pager. */
enum class SwitchReason {
    SwipeFromAnother
}
