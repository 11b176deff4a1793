/*
 * Several members only forward: getSortOrder, onLinkClicked, the two-argument onCommentLiked,
 * onReplyClicked and onPopularTitleClick(position) each call another member. Overriding the target
 * therefore covers both names, while overriding only the alias leaves the target at its default.
 * The query defaults are ascending order, count 0 and button 0; every action defaults to doing
 * nothing.
 */
package unnamed

/**
 * What a comment row or block reports to its screen. Every member has a default, so a screen
 * implements only the actions its rows offer (the comment list, the article's top comments block).
 */
interface CommentActionListener {
    /** The list's sort order. */
    fun getCommentsFlow(): CommentSorting = CommentSorting.ASCENDING

    /**
     * Overriding only getSortOrder leaves getCommentsFlow at its default.
     */
    fun getSortOrder(): CommentSorting = getCommentsFlow()

    /** The record's comment count (the list header). */
    fun getCommentCount(): Int = 0

    /** The last row was shown: load the next page. */
    fun onLoadMore() {}

    fun onReloadRequested() {}

    /**
     * By default links are ignored; override this to handle onLinkClicked as well.
     */
    fun onOpenUrl(url: String) {}

    fun onLinkClicked(url: String) = onOpenUrl(url)

    /** The author of comment... tapped: open the user's profile ([commentId] is the user's id). */
    fun onCommentLiked(commentId: Long) {}

    fun onCommentUnliked(commentId: Long) {}

    /** A vote for comment [commentId]: [isReply] true for a plus, false for a minus. */
    fun setCommentLike(commentId: Long, isReply: Boolean) {}

    fun onCommentBlocked(commentId: Long) {}

    /** The row's menu (report, hide the user). */
    fun onCommentMenuRequested(commentItem: CommentItem) {}

    /** "Answer" on comment [commentId]. */
    fun onCommentReplies(commentId: Long) {}

    /** The sort order chosen in the header (0 oldest first, 1 newest first). */
    fun onCommentRated(noContentPlugUp: Int) {}

    fun scrollToHeader(position: Int) {}

    // The article's top comments block:
    fun getSelectedButton(): Int = 0

    fun onOptionSelected(id: Int) {}

    fun onRefresh() {}

    fun onDismiss() {}

    /**
     * Forwards to setCommentLike, with usefulness as the vote direction.
     */
    fun onCommentLiked(parentId: Long, usefulness: Boolean) = setCommentLike(parentId, usefulness)

    fun onCommentOpened(articleId: Long) {}

    /**
     * Forwards to onCommentReplies.
     */
    fun onReplyClicked(parentId: Long) = onCommentReplies(parentId)

    fun onCommentClicked(commentItem: CommentItem) {}

    fun onCommentDeleted(commentId: Long) {}

    fun onCommentSelected(articleId: Long) {}

    fun onItemVoted(commentId: Int) {}

    fun openDiscussion(articleId: Long) {}

    /**
     * The overload with a position drops it and ends up here.
     */
    fun onPopularTitleClick() {}

    /** The title over the top comments block (at row [position]) was tapped. */
    fun onPopularTitleClick(position: Int) = onPopularTitleClick()
}
