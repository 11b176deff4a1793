/*
 * Receives the news list's rows as a mutable list into which ad rows can be inserted.
 */
package unnamed

/**
 * The news list's row inserter (its ad slots): the phone and tablet lists place native ads among
 * the rows. The stand-in ad service serves none, so the rows stay as they are.
 */
class GridSettings(private val preferencesFacade: PreferencesFacade, val isTablet: Boolean) : ResultListener<FeedEntry> {
    /**
     * Leaves the list unchanged, so the rows are shown without ad slots.
     */
    override fun onResult(items: MutableList<FeedEntry>) {
    }
}
