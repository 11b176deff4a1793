package unnamed

/**
 * Registry for trim-memory listeners that receive an Int level.
 */
interface TrimMemoryListenerRegistry{
    fun addOnTrimMemoryListener(listener: Listener<Int>)
    fun removeOnTrimMemoryListener(listener: Listener<Int>)
}
