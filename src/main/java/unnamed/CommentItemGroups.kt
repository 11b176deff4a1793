/*
 * Maps TopComments' four lists, by position, onto the groups row: popular, positive, negative,
 * then votes. Any of them may be null.
 */
package unnamed

/** An article's top comments as the comment feed's groups row shows them: four groups. */
class CommentItemGroups(top: TopComments) {
    val firstGroup: List<TopCommentItem>? = top.popular
    val secondGroup: List<TopCommentItem>? = top.positive
    val thirdGroup: List<TopCommentItem>? = top.negative
    val fourthGroup: List<TopCommentItem>? = top.votes
}
