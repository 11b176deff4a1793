package unnamed

/** The column of a tablet digest a photo was opened from. */
enum class ColumnSide { Left, Center }
