/*
 * Lists the areas of the digest a reader can move on from, as event reports name them.
 */
package unnamed

/** The parts of the digest a reader goes on from (DigestEvent). */
enum class ContentSection {
    /** The digest's news rows. */
    Digest,
    Stories,
    VideoOfDay,
    PhotoOfDay,

    /** The favourites list (a row opened there). */
    Favorite
}
