/*
 * Chains the hash defaults: computeHash, getHashCode and computeHashCode all delegate to hash,
 * which returns hashCode, so overriding hash alone changes all three; computeClassHash stays per
 * class.
 */
package unnamed

/**
 * A DivKit entity that gives a hash of its content (DivKit: com.yandex.div.data.Hashable). The DivKit copies here
 * override it under several names (hash(), computeHash(), computeHashCode(), computeClassHash(), getHashCode()); each defaults to
 * the next, ending at the object hash.
 */
interface Hashable {
    fun hash(): Int = hashCode()

    fun computeHash(): Int = hash()

    fun getHashCode(): Int = hash()

    fun computeHashCode(): Int = hash()

    fun computeClassHash(): Int = this::class.hashCode()
}
