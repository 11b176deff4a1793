package unnamed

/** The cars of the auto widget and when they were loaded. */
data class AutoItems(
    val items: List<AutoItem>,
    val timestamp: Long
)
