/*
 * Stores untyped values in a concurrent map keyed by string; get casts to the caller's type and
 * clear empties everything.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * A small in-memory cache of values by key, for the account's session-long data.
 */
class LocalCache {
    private val values = ConcurrentHashMap<String, Any>()

    /**
     * The cast is unchecked, so a wrong T fails where the value is used, not inside get.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: String): T? = values[key] as T?

    fun put(key: String, value: Any) {
        values[key] = value
    }

    fun clear() = values.clear()
}
