/*
 * Resolves a BaseFunction by name and argument types; loadOrNull may return null.
 */
package unnamed

interface ItemLoader {
    fun load(name: String, args: List<ValueType>): BaseFunction
    fun loadOrNull(name: String, args: List<ValueType>): BaseFunction?
}
