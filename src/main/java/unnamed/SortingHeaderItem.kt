/*
 * The comments header row, whose count is the only thing that can change after creation.
 */
package unnamed

/** The comment feed's header row: how many comments there are and their order. */
class SortingHeaderItem(count: Int, val sorting: CommentSorting) {

    /**
     * The private setter leaves updateCount as the only way to change the count. The sorting never
     * changes.
     */
    var count: Int = count
        private set

    fun updateCount(count: Int) {
        this.count = count
    }
}
