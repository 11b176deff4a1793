/*
 * Four groups, each choosing one list of a TopComments. itemsOf's when is exhaustive, so a new
 * group fails to compile until it picks a list.
 */
package unnamed

/** The groups of the article's top comments block, one per toggle button. */
enum class BlockOption {
    VOTES,
    POSITIVE,
    NEGATIVE,
    POPULAR;

    /** The comments of this group. */
    fun itemsOf(topComments: TopComments): List<TopCommentItem> = when (this) {
        VOTES -> topComments.votes
        POSITIVE -> topComments.positive
        NEGATIVE -> topComments.negative
        POPULAR -> topComments.popular
    }
}
