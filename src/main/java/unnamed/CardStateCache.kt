/*
 * State storage keyed by a card id plus a path within the card, with a separate root state per
 * card. removeCard drops one card; clear drops all of them.
 */
package unnamed

/** Keeps the states of DivKit cards by card id and path (DivKit: com.yandex.div.state.DivStateCache). */
internal interface CardStateCache {
    /**
     * Returns null when nothing was stored for that pair.
     */
    fun getState(cardId: String, path: String): String?
    fun removeCard(cardId: String)
    fun setState(cardId: String, path: String, state: String)
    fun clear()
    fun getRootState(cardId: String): String?
    fun setRootState(cardId: String, state: String)
}
