package unnamed

/**
 * Receives a whole list of results in one call.
 */
interface ResultListener<in T> {

    /**
     * Call on result stream ready.
     * @param result Result collection
     */
    fun onResult(result: List<T>)
}
