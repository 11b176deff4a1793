/*
 * Adds and removes listeners that receive trim-memory levels as integers.
 */
package unnamed

import androidx.core.util.Consumer as Listener

interface TrimMemoryListenerRegistry{
    fun addOnTrimMemoryListener(listener: Listener<Int>)
    fun removeOnTrimMemoryListener(listener: Listener<Int>)
}
