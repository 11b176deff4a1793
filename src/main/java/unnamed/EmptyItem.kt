package unnamed

/** The row of a list that loaded and has nothing (an article with no comments yet). */
class EmptyItem
