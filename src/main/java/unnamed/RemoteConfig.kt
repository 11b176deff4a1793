/*
 * Keeps a mutable copy of the defaults and reads values by key. Any Number converts to Long,
 * getString gives the text of any value, and an absent or mismatched value gives 0, false or an
 * empty string.
 */
package unnamed

/**
 * Feature switches and numbers the app reads by key. No remote service is joined: each key
 * answers its default (set by the application) until a value is set.
 */
class RemoteConfig(defaults: Map<String, Any> = emptyMap()) {

    private val values = HashMap<String, Any>(defaults)

    fun set(key: String, value: Any) {
        values[key] = value
    }

    fun getLong(key: String): Long = (values[key] as? Number)?.toLong() ?: 0L

    fun getBoolean(key: String): Boolean = values[key] as? Boolean ?: false

    fun getString(key: String): String = values[key]?.toString() ?: ""
}
