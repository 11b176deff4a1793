/*
 * Each extension returns the same list the property gives, adding no copy, filter or sorting of
 * its own, so readers see the groups in stored order.
 */
package unnamed

/*
 * The names under which the top comments block reads the groups of TopComments. Extensions,
 * because a Kotlin property's getter cannot be called by its Java name and a member function of
 * that name would clash with it.
 */

fun TopComments.getVotes(): List<TopCommentItem> = votes

fun TopComments.getPositive(): List<TopCommentItem> = positive

fun TopComments.getNegative(): List<TopCommentItem> = negative

fun TopComments.getPopular(): List<TopCommentItem> = popular
