package unnamed

/**
 * What a list presenter hands its shown entries to before they are wrapped (the feeds' ad
 * inserters): the list screens pass their [ResultListener].
 */
typealias ListItemsProcessor<T> = ResultListener<T>

/** Hands the entries to the listener as the list it may change in place. */
fun <T> ResultListener<T>.process(items: List<T>) = onResult(items.toMutableList())
