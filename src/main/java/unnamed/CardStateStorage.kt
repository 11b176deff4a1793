/*
 * Keeps per-card state strings in memory. Each card can have many states, one per path, and one
 * separate root state. Both are held in synchronized, insertion-ordered maps.
 */
package unnamed

import java.util.Collections
import java.util.LinkedHashMap

internal class CardStateStorage : CardStateCache {
    /**
     * Keyed by the (cardId, path) pair, so the same path under two cards never collides.
     */
    private val states: MutableMap<Pair<String, String>, String> = Collections.synchronizedMap(LinkedHashMap())
    private val rootStates: MutableMap<String, String> = Collections.synchronizedMap(LinkedHashMap())
    override fun getState(cardId: String, path: String): String? {
        return states[cardId to path]
    }

    override fun removeCard(cardId: String) {
        rootStates.remove(cardId)
        // Removes every path entry whose key pair starts with this card id, so all of the card's
        // path states go, not just one.
        states.keys.removeAll { it.first == cardId }
    }

    override fun setState(cardId: String, path: String, state: String) {
        states[cardId to path] = state
    }

    override fun clear() {
        states.clear()
        rootStates.clear()
    }

    override fun getRootState(cardId: String): String? {
        return rootStates[cardId]
    }

    override fun setRootState(cardId: String, state: String) {
        rootStates[cardId] = state
    }
}
