package unnamed

/** LineItemDelegate's name for the article's line row (layout item_line): the factory's [DividerItem]. */
typealias LineItem = DividerItem
