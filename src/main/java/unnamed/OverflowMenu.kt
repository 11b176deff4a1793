package unnamed

/** The news lists' overflow menu (Разделы): the news menu popup. */
typealias OverflowMenu = MenuPopup
