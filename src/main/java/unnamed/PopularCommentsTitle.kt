package unnamed

/** The title row over the article's top comments block. */
class PopularCommentsTitle
