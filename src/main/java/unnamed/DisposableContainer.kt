/*
 * Remembers each horizontal row's inner scroll position by its list position and writes them into
 * and reads them from a Bundle. Rows save as they scroll, the screen saves in its saved-instance
 * callback, and restore refills the map on recreation.
 */
package unnamed

import android.os.Bundle

/**
 * The digest list's remembered state: the scroll position inside each horizontal row (by the
 * row's position in the list), kept in the saved-instance bundle across recreation.
 */
class DisposableContainer {

    /**
     * Keyed by the row's position in the outer list, so the keys no longer match if rows move.
     */
    private val positions = HashMap<Int, Int>()

    /** NO_POSITION (-1) and other negative positions are not kept. */
    fun savePosition(row: Int, position: Int) {
        // A negative position leaves an earlier saved value in place.
        if (position >= 0) positions[row] = position
    }

    /** The row's saved inner position, or 0 (its start) when none was saved. */
    fun savedPosition(row: Int): Int = positions[row] ?: 0

    /** The strips' names for [savedPosition] and [savePosition]. */
    fun getPosition(row: Int): Int = savedPosition(row)

    /**
     * Same as savePosition, under the strips' name.
     */
    fun saveScrollPosition(row: Int, position: Int) = savePosition(row, position)

    /**
     * A null bundle saves nothing.
     */
    fun save(outState: Bundle?) {
        if (outState == null) return
        // Two arrays in the same order: rows[i] goes with positions[i].
        val rows = positions.keys.toIntArray()
        outState.putIntArray(KEY_ROWS, rows)
        outState.putIntArray(KEY_POSITIONS, rows.map { positions[it] ?: 0 }.toIntArray())
    }

    /**
     * Needs both arrays; if either is missing, the current positions are left untouched.
     */
    fun restore(state: Bundle?) {
        val rows = state?.getIntArray(KEY_ROWS) ?: return
        val saved = state.getIntArray(KEY_POSITIONS) ?: return
        // Restored state replaces, not merges with, what is held.
        positions.clear()
        // Pairs are taken by index, and extra row entries beyond the positions array are dropped.
        rows.forEachIndexed { i, row -> if (i < saved.size) positions[row] = saved[i] }
    }

    /** The article list's names for [save] and [restore] (FeedAdapter2). */
    fun saveState(outState: Bundle?) = save(outState)

    fun restoreState(state: Bundle?) = restore(state)

    private companion object {
        // Both keys must stay the same between save and restore, or restore finds nothing.
        const val KEY_ROWS = "digest list rows"
        const val KEY_POSITIONS = "digest list positions"
    }
}
