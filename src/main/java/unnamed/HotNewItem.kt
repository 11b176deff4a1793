package unnamed

/** The digest presenter's name for the hot news of the menu. */
typealias HotNewItem = HotNewsItem
