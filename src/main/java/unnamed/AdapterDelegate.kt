package unnamed

/**
 * The list row delegates' base class, from AdapterDelegates 4 (com.hannesdorfmann:adapterdelegates4).
 */
typealias AdapterDelegate<T> = com.hannesdorfmann.adapterdelegates4.AdapterDelegate<T>
