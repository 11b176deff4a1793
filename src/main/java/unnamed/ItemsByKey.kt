/*
 * Exposes a nullable map of keyed item lists that only this class can assign.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package unnamed

class ItemsByKey {

    var items: Map<String, List<Item>>? = null
        private set
}
