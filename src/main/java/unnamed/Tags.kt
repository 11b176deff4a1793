/*
 * Wraps a class-to-value map compared by content; instances come only from EMPTY or from create,
 * which stores copy(map).
 */
package unnamed

internal data class Tags private constructor(val tags: Map<Class<*>, Any?>) {

    override fun hashCode() = tags.hashCode()

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Tags -> false
        else -> tags == other.tags
    }

    companion object {
        @JvmField
        val EMPTY: Tags = Tags(emptyMap())

        fun create(map: Map<Class<*>, Any?>): Tags =
            Tags(copy(map))
    }
}
