package unnamed

/**
 * Holds a value together with the hash code it had when it was stored.
 */
internal class ImmutableValueHolder<T>(
        private val value: T,
        private val valueHash: Int
) : DataStoreState<T>() {

    /**
     * Throws IllegalStateException if the value's hash code differs from the one stored, which
     * means the value was changed in place.
     */
    fun checkNotMutated() {
        val currentHash = value.hashCode()
        check(currentHash == valueHash) {
            "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
        }
    }

    fun getValue() = value
}
