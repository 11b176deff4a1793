package unnamed

/**
 * The last row of the comment feed (CommentsPresenter names it FooterItem; the tree's FooterItem
 * is an article's footer).
 */
class CommentsFooterItem
