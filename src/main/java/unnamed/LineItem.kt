package unnamed

/** An article row drawn as a plain line (`LineItemDelegate`, layout item_line). */
class LineItem : ContentBlock
