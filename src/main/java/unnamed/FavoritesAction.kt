/*
 * The two outcomes of a star tap: adding an article or removing it.
 */
package unnamed

/** What a reader did with an article's star (FavoritesEvent's "Action"). */
enum class FavoritesAction {
    Add,
    Remove
}
