/*
 * Gives FeedAdapter2's comment-feed names their types. Two aliases map its item names onto
 * existing types. The two delegates are NoRowDelegates whose constructor arguments are dropped.
 */
package unnamed

/*
 * The comment feed's rows in FeedAdapter2 (the items CommentsPresenter gives: the header, the
 * comments, their footer). No screen starts that presenter, and the article's list holds its comment
 * block alone (the first commit's TopCommentsBlockDelegate and CommentButtonAdapter; the discussion
 * is the comments screen's list), so these rows claim nothing.
 */

/** FeedAdapter2's names for the comment feed's header row and the top comments block's title. */
typealias CommentsHeaderItem = SortingHeaderItem

/**
 * Because this is an alias, a PopularCommentsTitle matches this name and this name matches it.
 */
typealias PopularCommentsTitleItem = PopularCommentsTitle

/**
 * The listener is not kept, and no item is ever claimed.
 */
class CommentsHeaderAdapter(listener: CommentActionListener) : NoRowDelegate()

/**
 * None of the three arguments is stored, so this row never registers with the listener registry or
 * the font controller.
 */
class CommentDelegate(listener: CommentActionListener, listController: GlobalListenerRegistry, fontController: FontController) : NoRowDelegate()
