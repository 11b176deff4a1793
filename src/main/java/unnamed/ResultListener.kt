package unnamed

/** Gets a list once it is built and may change it in place (the feeds' ad inserters). */
interface ResultListener<T> {
    fun onResult(items: MutableList<T>)
}
