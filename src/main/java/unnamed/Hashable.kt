package unnamed

/**
 * A DivKit entity that gives a hash of its content (DivKit: com.yandex.div.data.Hashable). Entities override
 * hash(); the default is the object hash.
 */
interface Hashable {
    fun hash(): Int = hashCode()
}
