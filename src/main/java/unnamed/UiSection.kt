/*
 * Each title is the exact string UiEvent sends as its Section parameter.
 */
package unnamed

/** The part of the digest screen a UiEvent comes from. */
enum class UiSection(val title: String) {
    TopMenu("Top menu"),
    StoriesBlock("Stories block")
}
