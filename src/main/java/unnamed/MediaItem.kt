/*
 * Read-only contract for a media item's id, trailers, cast, posters, reviews, runtime, duration
 * and rating; every property is nullable.
 */
package unnamed

interface MediaItem {
    val id: String?
    val trailers: Expression<Interpolator2?>?
    val cast: MutableList<Action2?>?
    val posters: Expression<Direction2?>?
    val reviews: MutableList<Action2?>?
    val runtime: Expression<Long?>?
    val duration: Expression<Long?>?
    val rating: RepeatCount?
}
