/*
 * Each constant carries the exact string UiEvent sends as its Action parameter.
 */
package unnamed

/** What the user did with a part of the screen (a UiEvent's action). */
enum class UiAction(val title: String) {
    Click("Click"),
    Scroll("Scroll"),
    View("View")
}
