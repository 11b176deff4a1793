/*
 * Keeps state ids per card and path in one map, locking on that map for each read, write and
 * removal.
 */
package unnamed

class CardStateStore {
    private val states = LinkedHashMap<String, MutableMap<String, String>>()

    fun clear() = states.clear()

    fun getState(cardId: String, path: String): String? = synchronized(states) { states[cardId]?.get(path) }
    /**
     * The root path "/" holds a card's whole-card state.
     */
    fun setState(cardId: String, stateId: String) = setPathState(cardId, "/", stateId)
    fun setPathState(cardId: String, path: String, stateId: String) = synchronized(states) {
        states.getOrPut(cardId) { mutableMapOf() }[path] = stateId
    }
    fun removeCard(cardId: String) = synchronized(states) { states.remove(cardId) }
}
