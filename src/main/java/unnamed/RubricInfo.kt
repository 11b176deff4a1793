package unnamed

/** The videos of the day of a rubric, and the one to start at. */
class RubricInfo(val items: List<ItemEntry>?, val startIndex: Int)
