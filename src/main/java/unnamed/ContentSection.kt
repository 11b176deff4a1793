package unnamed

/** The parts of the digest a reader goes on from (DigestEvent). */
enum class ContentSection {
    Stories,
    VideoOfDay,
    PhotoOfDay,

    /** The favourites list (a row opened there). */
    Favorite
}
