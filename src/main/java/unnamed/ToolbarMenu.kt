package unnamed

/** The digest toolbar's menu (Разделы): the news menu popup. */
typealias ToolbarMenu = MenuPopup
