/*
 * Gives a class-level hash by default, and calculateHash falls back to it unless an implementer
 * overrides either method.
 */
package unnamed

/**
 * A DivKit entity that hashes its content (DivKit: com.yandex.div.data.Hashable), under the names ItemListValue
 * overrides: the hash of the entity, and the part that comes from its class alone.
 */
interface HashProvider {
    fun computeBaseHash(): Int = this::class.hashCode()

    fun calculateHash(): Int = computeBaseHash()
}
