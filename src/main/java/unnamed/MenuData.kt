package unnamed

/** The news menu popup's data: the stored menu (rubrics, themes, hot news). */
typealias MenuData = OverflowMenuData
