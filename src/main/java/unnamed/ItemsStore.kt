/*
 * Keeps the comment feed's state: a flat list of shown comments with opened replies inserted after
 * their parent, the rows built from them, the top comment groups and the loading flags. Lookups
 * walk the shown list and each comment's childList depth first, so a reply loaded under a closed
 * thread can still be found. expandAt and getChildCount work on positions in items, while
 * updateRange finds rows in displayItems by comment id. reset clears only the comments and the
 * opened set; rows, backup, groups, offset and flags keep their values until set again.
 */
package unnamed

/**
 * What the comment feed holds: the comments shown ([items], threads with the answers opened under
 * them, in list order), the rows drawn ([displayItems]), a copy kept across a reload
 * ([backupItems]), the top comment groups, and whether loads are held back (paused or a page
 * asked for).
 */
class ItemsStore {

    /**
     * Flat and in display order; a thread's opened replies follow their parent at a deeper level.
     */
    val items: MutableList<Comment> = ArrayList()
    /**
     * Rows as the adapter draws them: comment rows plus other kinds such as the footer.
     */
    val displayItems: MutableList<Any> = ArrayList()
    val backupItems: MutableList<Comment> = ArrayList()

    /**
     * Null until set, and while null votesFor finds nothing.
     */
    var groups: CommentItemGroups? = null
        private set

    /** Rows drawn above the sorting header. */
    var headerOffset = 0
        private set

    /**
     * Set while a page has been asked for and has not arrived yet.
     */
    private var requested = false
    private var paused = false
    /**
     * Ids of comments whose replies were opened through expandAt.
     */
    private val expanded = HashSet<Long>()

    /** Where the footer row is in [displayItems], or -1. */
    val footerIndex: Int get() = displayItems.indexOfLast { it is CommentsFooterItem }

    fun setGroups(groups: CommentItemGroups?) {
        this.groups = groups
    }

    fun setHeaderOffset(offset: Int) {
        headerOffset = offset
    }

    fun setRequested(requested: Boolean) {
        this.requested = requested
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    /** True while no new page should be asked for: paused, or a page asked for is not in yet. */
    fun isLoading(): Boolean = paused || requested

    /** True when no comment is held, so the next comments rebuild the whole list. */
    fun isReloading(): Boolean = items.isEmpty()

    /**
     * Appends at the end, after any opened replies.
     */
    fun addComments(comments: List<Comment>) {
        items.addAll(comments)
    }

    /** Forgets the comments and which were opened (the rows stay until rebuilt). */
    fun reset() {
        // displayItems, backupItems, groups, headerOffset and both flags are kept.
        items.clear()
        expanded.clear()
    }

    /** A loaded comment, shown or under a closed thread, or null. */
    fun findComment(id: Long): Comment? = pathTo(id)?.last()

    /** Where comment [id] is among [items], or null when it is not shown. */
    fun findIndex(id: Long): Int? = items.indexOfFirst { it.commentData.id == id }.takeIf { it >= 0 }

    /** Where comment [id] is among [items]; -2 when it is loaded under a closed thread, -1 when not loaded. */
    fun positionOf(id: Long): Int = findIndex(id) ?: if (pathTo(id) != null) -2 else -1

    /** The ids of the comments above comment [id], top first. */
    fun parentIdsOf(id: Long): List<Long> = pathTo(id)?.dropLast(1)?.map { it.commentData.id } ?: emptyList()

    /**
     * True only for comments that expandAt marked since the last reset.
     */
    fun isExpanded(id: Long): Boolean = id in expanded

    /** Shows [replies] at [position], under the comment just before it. */
    fun expandAt(position: Int, replies: List<Comment>) {
        // The parent is taken to be the comment at position - 1, so at position 0 nothing is
        // marked.
        items.getOrNull(position - 1)?.let { expanded.add(it.commentData.id) }
        // An index past the end is clamped, so the replies are appended: with 5 comments, position
        // 9 inserts at 5 and marks nothing, since index 8 does not exist.
        items.addAll(position.coerceIn(0, items.size), replies)
    }

    /** How many rows after [position] belong to its thread. */
    fun getChildCount(position: Int): Int {
        // A position outside items has no thread and gives 0.
        val level = items.getOrNull(position)?.level ?: return 0
        var count = 0
        // Counts the run of following comments deeper than this one: levels 0,1,2,1,0 at position
        // 0 give 3, stopping at the next level 0.
        while (position + count + 1 < items.size && items[position + count + 1].level > level) count++
        return count
    }

    /** Redraws the [count] comments after [position]: their rows get the comments' current data. */
    fun updateRange(position: Int, count: Int) {
        // drop and take clip to the list, so a count past the end just covers fewer comments.
        for (comment in items.drop(position + 1).take(count)) {
            // Finds the row by comment id; a comment without a drawn row is skipped.
            val row = displayItems.indexOfFirst { it is CommentItem && it.id == comment.commentData.id }
            // The mapper builds a fresh row from the comment's current data, and only its first
            // row is used.
            if (row >= 0) displayItems[row] = CommentMapper.toItems(listOf(comment)).first()
        }
    }

    /** The vote counts of comment [id] in the top comment groups (the same comment shown there). */
    fun votesFor(id: Long): List<VoteCounts> {
        // No groups loaded means no counts.
        val g = groups ?: return emptyList()
        // Null groups are dropped, and a comment shown in several groups gives one entry per
        // appearance.
        return listOfNotNull(g.firstGroup, g.secondGroup, g.thirdGroup, g.fourthGroup).flatten()
            .filter { it.id == id }.map { VoteCounts(it) }
    }

    /**
     * A live view: setting likes or dislikes writes into the TopCommentItem, so the group shows
     * the change.
     */
    class VoteCounts(private val item: TopCommentItem) {
        var likes: Int
            get() = item.votesPlus
            set(value) { item.votesPlus = value }

        var dislikes: Int
            get() = item.votesMinus
            set(value) { item.votesMinus = value }
    }

    /**
     * Searches items and their childList trees depth first and returns the chain from the first
     * comment in items whose tree holds id down to that comment, or null. With items [A, B] and B
     * in A.childList, the result for B is [A, B], because A is searched first.
     */
    private fun pathTo(id: Long): List<Comment>? {
        fun search(list: List<Comment>): List<Comment>? {
            for (c in list) {
                if (c.commentData.id == id) return listOf(c)
                search(c.childList)?.let { return listOf(c) + it }
            }
            return null
        }
        return search(items)
    }
}
