/*
 * Tells whether a title row heads the main digest or a rubric's digest.
 */
package unnamed

/** Which kind of digest a title row heads: the main digest or a rubric's. */
enum class FeedSectionType {
    DIGEST,
    RUBRIC
}
