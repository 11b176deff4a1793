/*
 * Remembers an integer offset for each pair of card id and path, kept in nested maps.
 */
package unnamed

class CardOffsetCache {
    private val cardPaths = mutableMapOf<String, MutableMap<String, Int>>()

    /**
     * Returns null when either the card or that path under it was never set.
     */
    fun getOffset(cardId: String, path: String): Int? {
        return cardPaths[cardId]?.get(path)
    }

    fun setOffset(cardId: String, path: String, offset: Int) {
        // A card's inner map is created on its first write, so reads never create entries.
        val cardOffsets = cardPaths.getOrPut(cardId) { mutableMapOf() }
        cardOffsets[path] = offset
    }
}
