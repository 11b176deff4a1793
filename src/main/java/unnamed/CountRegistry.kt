/*
 * Open class owning a private, initially empty map from string keys to integer counts.
 */
package unnamed

open class CountRegistry {
    private val counts: MutableMap<String, Int> = HashMap()
}
