package unnamed

/** The kind of news screen an analytics event names for the list screens (a list, the news). */
enum class ListScreenType { List, News }
